/*
 * Pairs a release id with a MediaAgentEntity. An unset release id reads as 0, and the entity is
 * created on the first getter call and reused after that, so neither read returns null.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.CvEntities.MediaAgentEntity;
import telnerex.msgs.web.Message;

public class MAInfo extends Message {

    private Integer releaseId;
    private MediaAgentEntity mediaAgent;

    public int getReleaseId() {
        return releaseId == null ? 0 : releaseId;
    }

    public MediaAgentEntity getMediaAgent() {
        if (mediaAgent == null) {
            mediaAgent = new MediaAgentEntity();
        }
        return mediaAgent;
    }
}
