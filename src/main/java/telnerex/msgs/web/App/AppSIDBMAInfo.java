/*
 * Message pairing a media agent with its list of sub-store entries; both are only settable, stay
 * null until set, and the list is kept as passed.
 */
package telnerex.msgs.web.App;

import java.util.List;
import telnerex.msgs.web.CvEntities.MediaAgentEntity;
import telnerex.msgs.web.Message;

public class AppSIDBMAInfo extends Message {

    private MediaAgentEntity mediaAgent;
    private List<AppSubStoreInfo> subStoreList;

    public void setMediaAgent(MediaAgentEntity mediaAgent) {
        this.mediaAgent = mediaAgent;
    }

    public void setSubStoreList(List<AppSubStoreInfo> subStoreList) {
        this.subStoreList = subStoreList;
    }
}
