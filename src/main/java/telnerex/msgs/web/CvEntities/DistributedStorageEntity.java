/*
 * Wraps one distributed storage id. Reading it gives 0 when unset, without storing that 0.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class DistributedStorageEntity extends Message {

    private Integer distributedStorageId;

    public int getDistributedStorageId() {
        return distributedStorageId == null ? 0 : distributedStorageId;
    }

    public void setDistributedStorageId(int distributedStorageId) {
        this.distributedStorageId = distributedStorageId;
    }
}
