package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.StoragePolicyEntity;

public class PostGreSQLInstance {

    private StoragePolicyEntity logStoragePolicy;

    public void setLogStoragePolicy(StoragePolicyEntity logStoragePolicy) {
        this.logStoragePolicy = logStoragePolicy;
    }
}
