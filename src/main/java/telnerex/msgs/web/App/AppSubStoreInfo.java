package telnerex.msgs.web.App;

public class AppSubStoreInfo {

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
