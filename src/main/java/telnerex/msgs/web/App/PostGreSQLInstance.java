/*
 * Message holding a log storage policy entity, which can only be set and stays null until
 * setLogStoragePolicy stores the given reference.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.StoragePolicyEntity;
import telnerex.msgs.web.Message;

public class PostGreSQLInstance extends Message {

    private StoragePolicyEntity logStoragePolicy;

    public void setLogStoragePolicy(StoragePolicyEntity logStoragePolicy) {
        this.logStoragePolicy = logStoragePolicy;
    }
}
