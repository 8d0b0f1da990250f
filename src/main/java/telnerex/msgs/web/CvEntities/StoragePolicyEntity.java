/*
 * Identifies a storage policy by id and name. The id reads as 0 when unset, and the name can only
 * be written. Several request and device classes create one lazily.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class StoragePolicyEntity extends Message {

    private Integer storagePolicyId;
    private String storagePolicyName;

    public int getStoragePolicyId() {
        return storagePolicyId == null ? 0 : storagePolicyId;
    }

    public void setStoragePolicyId(int storagePolicyId) {
        this.storagePolicyId = storagePolicyId;
    }

    public void setStoragePolicyName(String storagePolicyName) {
        this.storagePolicyName = storagePolicyName;
    }
}
