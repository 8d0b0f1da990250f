package telnerex.msgs.web.CVGui;

import java.util.List;

public class EZGetTapeLibrariesReq {

    private List<Integer> mediaAgentIdList;
    private boolean autoDetect;

    public void setMediaAgentIdList(List<Integer> mediaAgentIdList) {
        this.mediaAgentIdList = mediaAgentIdList;
    }

    public void setAutoDetect(boolean autoDetect) {
        this.autoDetect = autoDetect;
    }
}
