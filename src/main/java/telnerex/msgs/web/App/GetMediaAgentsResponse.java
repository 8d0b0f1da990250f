/*
 * Response carrying error info and a list of media agent entries. When a field is null, its getter
 * creates an empty value on first call and keeps it, so callers never see null.
 */
package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Common.ErrorInfo;
import telnerex.msgs.web.Message;

public class GetMediaAgentsResponse extends Message {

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
