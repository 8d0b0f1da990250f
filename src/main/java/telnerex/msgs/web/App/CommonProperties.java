package telnerex.msgs.web.App;

public class CommonProperties {

    private StorageDevice storageDevice;
    private boolean isDefaultSubclient;

    public StorageDevice getStorageDevice() {
        if (storageDevice == null) {
            storageDevice = new StorageDevice();
        }
        return storageDevice;
    }

    public void setStorageDevice(StorageDevice storageDevice) {
        this.storageDevice = storageDevice;
    }

    public boolean getIsDefaultSubclient() {
        return isDefaultSubclient;
    }
}
