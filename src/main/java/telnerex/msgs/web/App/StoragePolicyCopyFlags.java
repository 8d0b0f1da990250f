package telnerex.msgs.web.App;

public class StoragePolicyCopyFlags {

    private FlagEnum preserveEncryptionModeAsInSource;

    public void setPreserveEncryptionModeAsInSource(FlagEnum preserveEncryptionModeAsInSource) {
        this.preserveEncryptionModeAsInSource = preserveEncryptionModeAsInSource;
    }
}
