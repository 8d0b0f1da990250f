/*
 * Holds a list of MediaAgentInfoWC entries. The getter creates an empty ArrayList when none is
 * stored and otherwise returns the existing list itself.
 */
package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class GetMediaAgentListWCResp extends Message {

    private List<MediaAgentInfoWC> mediaAgentList;

    public List<MediaAgentInfoWC> getMediaAgentList() {
        if (mediaAgentList == null) {
            mediaAgentList = new ArrayList<>();
        }
        return mediaAgentList;
    }
}
