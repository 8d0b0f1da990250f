/*
 * Request to run a disk operation on a scale-out storage pool, naming the pool, the media agent, a
 * drive id and whether to add, remove or replace. Every field can only be set and stays null until
 * set; setDriveId boxes its int.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.MediaAgentEntity;
import telnerex.msgs.web.CvEntities.StoragePoolEntity;
import telnerex.msgs.web.Message;

public class ScaleoutStorageDiskOperationReq extends Message {

    private StoragePoolEntity scaleoutStoragePool;
    private MediaAgentEntity mediaAgent;
    private Integer driveId;
    private DiskOperationType operationType;

    public void setScaleoutStoragePool(StoragePoolEntity scaleoutStoragePool) {
        this.scaleoutStoragePool = scaleoutStoragePool;
    }

    public void setMediaAgent(MediaAgentEntity mediaAgent) {
        this.mediaAgent = mediaAgent;
    }

    public void setDriveId(int driveId) {
        this.driveId = driveId;
    }

    public void setOperationType(DiskOperationType operationType) {
        this.operationType = operationType;
    }
}
