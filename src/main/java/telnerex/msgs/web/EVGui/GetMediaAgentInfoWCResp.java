package telnerex.msgs.web.EVGui;

public class GetMediaAgentInfoWCResp {

    private MediaAgentInfoWC mediaAgentInfo;

    public MediaAgentInfoWC getMediaAgentInfo() {
        if (mediaAgentInfo == null) {
            mediaAgentInfo = new MediaAgentInfoWC();
        }
        return mediaAgentInfo;
    }
}
