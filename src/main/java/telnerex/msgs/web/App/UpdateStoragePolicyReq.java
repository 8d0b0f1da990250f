/*
 * Request naming a storage policy and carrying a scale-out operation type, a list of storage
 * entries and a scale-out configuration. The policy, list and configuration are created empty on
 * first read and have no setters, so callers fill them in place. Only the operation type is set
 * directly.
 */
package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.CvEntities.StoragePolicyEntity;
import telnerex.msgs.web.Message;

public class UpdateStoragePolicyReq extends Message {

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

    /**
     * Returns the live list, so entries added to it go straight into the request.
     */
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
