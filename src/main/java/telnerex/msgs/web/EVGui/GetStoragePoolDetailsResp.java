package telnerex.msgs.web.EVGui;

public class GetStoragePoolDetailsResp {

    private StoragePoolDetails storagePoolDetails;

    public StoragePoolDetails getStoragePoolDetails() {
        if (storagePoolDetails == null) {
            storagePoolDetails = new StoragePoolDetails();
        }
        return storagePoolDetails;
    }
}
