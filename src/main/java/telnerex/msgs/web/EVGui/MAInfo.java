package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.CvEntities.MediaAgentEntity;

public class MAInfo {

    private int releaseId;
    private MediaAgentEntity mediaAgent;

    public int getReleaseId() {
        return releaseId;
    }

    public MediaAgentEntity getMediaAgent() {
        if (mediaAgent == null) {
            mediaAgent = new MediaAgentEntity();
        }
        return mediaAgent;
    }
}
