package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;

public class GetMediaAgentListWCResp {

    private List<MediaAgentInfoWC> mediaAgentList;

    public List<MediaAgentInfoWC> getMediaAgentList() {
        if (mediaAgentList == null) {
            mediaAgentList = new ArrayList<>();
        }
        return mediaAgentList;
    }
}
