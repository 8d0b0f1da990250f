package telnerex.msgs.web.App;

public class UpdateStoragePolicyCopyReq {

    private StoragePolicyCopyInfo storagePolicyCopyInfo;
    private String newCopyName;

    public void setStoragePolicyCopyInfo(StoragePolicyCopyInfo storagePolicyCopyInfo) {
        this.storagePolicyCopyInfo = storagePolicyCopyInfo;
    }

    public void setNewCopyName(String newCopyName) {
        this.newCopyName = newCopyName;
    }
}
