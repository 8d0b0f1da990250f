package telnerex.msgs.web.App;

import telnerex.msgs.web.Common.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

public class GetMediaAgentsResponse {

    private ErrorInfo error;
    private List<MediaAgentInfo> mediaAgentList;

    public ErrorInfo getError() {
        if (error == null) {
            error = new ErrorInfo();
        }
        return error;
    }

    public List<MediaAgentInfo> getMediaAgentList() {
        if (mediaAgentList == null) {
            mediaAgentList = new ArrayList<>();
        }
        return mediaAgentList;
    }
}
