/*
 * Wraps one StoragePoolDetails. It is created on the first getter call and then kept, so the
 * getter never returns null.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class GetStoragePoolDetailsResp extends Message {

    private StoragePoolDetails storagePoolDetails;

    public StoragePoolDetails getStoragePoolDetails() {
        if (storagePoolDetails == null) {
            storagePoolDetails = new StoragePoolDetails();
        }
        return storagePoolDetails;
    }
}
