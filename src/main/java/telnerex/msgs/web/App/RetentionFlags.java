package telnerex.msgs.web.App;

public class RetentionFlags {

    private FlagEnum enableManagedDiskSpace;
    private FlagEnum enableDataAging;

    public void setEnableManagedDiskSpace(FlagEnum enableManagedDiskSpace) {
        this.enableManagedDiskSpace = enableManagedDiskSpace;
    }

    public void setEnableDataAging(FlagEnum enableDataAging) {
        this.enableDataAging = enableDataAging;
    }
}
