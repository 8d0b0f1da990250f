/*
 * Request to create a storage policy copy, carrying the copy information and the copy name; both
 * are only settable and stay null until set.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class CreateStoragePolicyCopyReq extends Message {

    private StoragePolicyCopyInfo storagePolicyCopyInfo;
    private String copyName;

    public void setStoragePolicyCopyInfo(StoragePolicyCopyInfo storagePolicyCopyInfo) {
        this.storagePolicyCopyInfo = storagePolicyCopyInfo;
    }

    public void setCopyName(String copyName) {
        this.copyName = copyName;
    }
}
