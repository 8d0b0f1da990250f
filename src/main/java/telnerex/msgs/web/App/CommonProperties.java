/*
 * Message with a storage device, created on first read when null, and a default-subclient flag.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class CommonProperties extends Message {

    private StorageDevice storageDevice;
    private Boolean isDefaultSubclient;

    public StorageDevice getStorageDevice() {
        if (storageDevice == null) {
            storageDevice = new StorageDevice();
        }
        return storageDevice;
    }

    public void setStorageDevice(StorageDevice storageDevice) {
        this.storageDevice = storageDevice;
    }

    /**
     * A null flag reads as false, so callers cannot tell an unset flag from an explicit false.
     */
    public boolean getIsDefaultSubclient() {
        return isDefaultSubclient != null && isDefaultSubclient;
    }
}
