/*
 * Request carrying media agent ids and an auto-detect switch. Both are write-only, and the boolean
 * is boxed, so an unset switch stays null.
 */
package telnerex.msgs.web.CVGui;

import java.util.List;
import telnerex.msgs.web.Message;

public class EZGetTapeLibrariesReq extends Message {

    private List<Integer> mediaAgentIdList;
    private Boolean autoDetect;

    public void setMediaAgentIdList(List<Integer> mediaAgentIdList) {
        this.mediaAgentIdList = mediaAgentIdList;
    }

    public void setAutoDetect(boolean autoDetect) {
        this.autoDetect = autoDetect;
    }
}
