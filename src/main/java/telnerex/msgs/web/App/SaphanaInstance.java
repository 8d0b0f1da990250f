/*
 * Message holding the SaphanaInstance storage device, stored as passed and null until its setter
 * runs.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class SaphanaInstance extends Message {

    private StorageDevice saphanaStorageDevice;

    public void setSaphanaStorageDevice(StorageDevice saphanaStorageDevice) {
        this.saphanaStorageDevice = saphanaStorageDevice;
    }
}
