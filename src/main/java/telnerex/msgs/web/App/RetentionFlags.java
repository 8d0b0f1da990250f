/*
 * Message with two retention switches as FlagEnum values, so each can be explicitly on, explicitly
 * off, or null when never set.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class RetentionFlags extends Message {

    private FlagEnum enableManagedDiskSpace;
    private FlagEnum enableDataAging;

    public void setEnableManagedDiskSpace(FlagEnum enableManagedDiskSpace) {
        this.enableManagedDiskSpace = enableManagedDiskSpace;
    }

    public void setEnableDataAging(FlagEnum enableDataAging) {
        this.enableDataAging = enableDataAging;
    }
}
