package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.StoragePolicyEntity;

import java.util.ArrayList;
import java.util.List;

public class UserStoragePolicyMsg {

    private List<StoragePolicyEntity> policies;

    public List<StoragePolicyEntity> getPolicies() {
        if (policies == null) {
            policies = new ArrayList<>();
        }
        return policies;
    }
}
