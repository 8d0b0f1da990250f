package telnerex.msgs.web.App;

public class SetMediaAgentPropertiesReq {

    private MediaAgentInfo mediaAgentInfo;

    public MediaAgentInfo getMediaAgentInfo() {
        if (mediaAgentInfo == null) {
            mediaAgentInfo = new MediaAgentInfo();
        }
        return mediaAgentInfo;
    }
}
