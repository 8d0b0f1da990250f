package telnerex.msgs.web.CvEntities;

public class StoragePolicyCopyEntity {

    private int storagePolicyId;
    private int copyId;
    private String copyName;

    public int getStoragePolicyId() {
        return storagePolicyId;
    }

    public int getCopyId() {
        return copyId;
    }

    public String getCopyName() {
        if (copyName == null) {
            copyName = "";
        }
        return copyName;
    }

    public void setCopyName(String copyName) {
        this.copyName = copyName;
    }
}
