package telnerex.msgs.web.App;

public class CreateStoragePolicyCopyReq {

    private StoragePolicyCopyInfo storagePolicyCopyInfo;
    private String copyName;

    public void setStoragePolicyCopyInfo(StoragePolicyCopyInfo storagePolicyCopyInfo) {
        this.storagePolicyCopyInfo = storagePolicyCopyInfo;
    }

    public void setCopyName(String copyName) {
        this.copyName = copyName;
    }
}
