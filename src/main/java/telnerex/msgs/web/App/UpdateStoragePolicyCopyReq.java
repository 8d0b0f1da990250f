/*
 * Request pairing a storage policy copy description with a new copy name. Both are write-only and
 * stay null until set.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class UpdateStoragePolicyCopyReq extends Message {

    private StoragePolicyCopyInfo storagePolicyCopyInfo;
    private String newCopyName;

    public void setStoragePolicyCopyInfo(StoragePolicyCopyInfo storagePolicyCopyInfo) {
        this.storagePolicyCopyInfo = storagePolicyCopyInfo;
    }

    public void setNewCopyName(String newCopyName) {
        this.newCopyName = newCopyName;
    }
}
