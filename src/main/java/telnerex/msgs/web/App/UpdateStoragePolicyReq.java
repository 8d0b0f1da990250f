package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.StoragePolicyEntity;

import java.util.ArrayList;
import java.util.List;

public class UpdateStoragePolicyReq {

    private StoragePolicyEntity storagePolicy;
    private ScaleoutOperationType scaleoutOperationType;
    private List<Storage> storage;
    private ScaleoutConfiguration scaleoutConfiguration;

    public StoragePolicyEntity getStoragePolicy() {
        if (storagePolicy == null) {
            storagePolicy = new StoragePolicyEntity();
        }
        return storagePolicy;
    }

    public void setScaleoutOperationType(ScaleoutOperationType scaleoutOperationType) {
        this.scaleoutOperationType = scaleoutOperationType;
    }

    public List<Storage> getStorage() {
        if (storage == null) {
            storage = new ArrayList<>();
        }
        return storage;
    }

    public ScaleoutConfiguration getScaleoutConfiguration() {
        if (scaleoutConfiguration == null) {
            scaleoutConfiguration = new ScaleoutConfiguration();
        }
        return scaleoutConfiguration;
    }
}
