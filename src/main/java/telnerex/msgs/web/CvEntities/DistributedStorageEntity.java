package telnerex.msgs.web.CvEntities;

public class DistributedStorageEntity {

    private int distributedStorageId;

    public int getDistributedStorageId() {
        return distributedStorageId;
    }

    public void setDistributedStorageId(int distributedStorageId) {
        this.distributedStorageId = distributedStorageId;
    }
}
