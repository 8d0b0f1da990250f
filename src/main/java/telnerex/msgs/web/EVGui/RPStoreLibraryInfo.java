/*
 * Holds a per-store space limit in GB and an IntervalWindow. The int setter boxes into an Integer
 * field, and the window setter keeps the caller's instance.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class RPStoreLibraryInfo extends Message {

    private Integer maxSpacePerRPStoreGB;
    private IntervalWindow intervalWindow;

    public void setMaxSpacePerRPStoreGB(int maxSpacePerRPStoreGB) {
        this.maxSpacePerRPStoreGB = maxSpacePerRPStoreGB;
    }

    public void setIntervalWindow(IntervalWindow intervalWindow) {
        this.intervalWindow = intervalWindow;
    }
}
