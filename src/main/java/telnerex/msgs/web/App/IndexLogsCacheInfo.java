package telnerex.msgs.web.App;

public class IndexLogsCacheInfo {

    private boolean isEnabled;
    private AppIdxAccessPath logsCachePath;

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public AppIdxAccessPath getLogsCachePath() {
        if (logsCachePath == null) {
            logsCachePath = new AppIdxAccessPath();
        }
        return logsCachePath;
    }
}
