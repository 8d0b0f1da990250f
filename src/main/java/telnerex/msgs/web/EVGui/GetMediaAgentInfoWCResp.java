/*
 * Wraps one MediaAgentInfoWC, which is created on the first getter call and reused after that.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class GetMediaAgentInfoWCResp extends Message {

    private MediaAgentInfoWC mediaAgentInfo;

    public MediaAgentInfoWC getMediaAgentInfo() {
        if (mediaAgentInfo == null) {
            mediaAgentInfo = new MediaAgentInfoWC();
        }
        return mediaAgentInfo;
    }
}
