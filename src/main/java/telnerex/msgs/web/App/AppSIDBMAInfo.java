package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.MediaAgentEntity;

import java.util.List;

public class AppSIDBMAInfo {

    private MediaAgentEntity mediaAgent;
    private List<AppSubStoreInfo> subStoreList;

    public void setMediaAgent(MediaAgentEntity mediaAgent) {
        this.mediaAgent = mediaAgent;
    }

    public void setSubStoreList(List<AppSubStoreInfo> subStoreList) {
        this.subStoreList = subStoreList;
    }
}
