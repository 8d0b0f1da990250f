package telnerex.msgs.web.App;

public class SaphanaInstance {

    private StorageDevice saphanaStorageDevice;

    public void setSaphanaStorageDevice(StorageDevice saphanaStorageDevice) {
        this.saphanaStorageDevice = saphanaStorageDevice;
    }
}
