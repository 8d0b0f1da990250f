/*
 * Message with an enabled flag and a cache path. A null flag reads as false, and the path holder
 * is created on first read, so it never comes back null.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class IndexLogsCacheInfo extends Message {

    private Boolean isEnabled;
    private AppIdxAccessPath logsCachePath;

    public boolean getIsEnabled() {
        return isEnabled != null && isEnabled;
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
