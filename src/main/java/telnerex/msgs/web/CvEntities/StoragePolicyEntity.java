package telnerex.msgs.web.CvEntities;

public class StoragePolicyEntity {

    private int storagePolicyId;
    private String storagePolicyName;

    public int getStoragePolicyId() {
        return storagePolicyId;
    }

    public void setStoragePolicyId(int storagePolicyId) {
        this.storagePolicyId = storagePolicyId;
    }

    public void setStoragePolicyName(String storagePolicyName) {
        this.storagePolicyName = storagePolicyName;
    }
}
