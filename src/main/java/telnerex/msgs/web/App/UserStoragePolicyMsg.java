/*
 * Holds a list of storage policy entities. The getter creates an empty ArrayList on first call and
 * returns that same live list afterwards.
 */
package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.CvEntities.StoragePolicyEntity;
import telnerex.msgs.web.Message;

public class UserStoragePolicyMsg extends Message {

    private List<StoragePolicyEntity> policies;

    public List<StoragePolicyEntity> getPolicies() {
        if (policies == null) {
            policies = new ArrayList<>();
        }
        return policies;
    }
}
