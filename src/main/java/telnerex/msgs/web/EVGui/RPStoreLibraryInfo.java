package telnerex.msgs.web.EVGui;

public class RPStoreLibraryInfo {

    private int maxSpacePerRPStoreGB;
    private IntervalWindow intervalWindow;

    public void setMaxSpacePerRPStoreGB(int maxSpacePerRPStoreGB) {
        this.maxSpacePerRPStoreGB = maxSpacePerRPStoreGB;
    }

    public void setIntervalWindow(IntervalWindow intervalWindow) {
        this.intervalWindow = intervalWindow;
    }
}
