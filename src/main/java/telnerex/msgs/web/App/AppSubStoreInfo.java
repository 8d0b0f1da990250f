/*
 * Message holding two disk-free threshold values and an access path for one sub store. The
 * thresholds are boxed Integers, so null leaves a value unset rather than zero; all three fields
 * are only settable.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class AppSubStoreInfo extends Message {

    private Integer diskFreeThresholdMB;
    private Integer diskFreeWarningThreshholdMB;
    private AppIdxAccessPath accessPath;

    public void setDiskFreeThresholdMB(Integer diskFreeThresholdMB) {
        this.diskFreeThresholdMB = diskFreeThresholdMB;
    }

    public void setDiskFreeWarningThreshholdMB(Integer diskFreeWarningThreshholdMB) {
        this.diskFreeWarningThreshholdMB = diskFreeWarningThreshholdMB;
    }

    public void setAccessPath(AppIdxAccessPath accessPath) {
        this.accessPath = accessPath;
    }
}
