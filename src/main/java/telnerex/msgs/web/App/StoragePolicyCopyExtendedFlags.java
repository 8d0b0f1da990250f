package telnerex.msgs.web.App;

public class StoragePolicyCopyExtendedFlags {

    private FlagEnum globalAuxCopyPolicy;
    private FlagEnum globalStoragePolicy;
    private FlagEnum useGlobalStoragePolicy;
    private FlagEnum useGlobalAuxCopyPolicy;

    public void setGlobalAuxCopyPolicy(FlagEnum globalAuxCopyPolicy) {
        this.globalAuxCopyPolicy = globalAuxCopyPolicy;
    }

    public void setGlobalStoragePolicy(FlagEnum globalStoragePolicy) {
        this.globalStoragePolicy = globalStoragePolicy;
    }

    public FlagEnum getUseGlobalStoragePolicy() {
        return useGlobalStoragePolicy;
    }

    public void setUseGlobalAuxCopyPolicy(FlagEnum useGlobalAuxCopyPolicy) {
        this.useGlobalAuxCopyPolicy = useGlobalAuxCopyPolicy;
    }
}
