/*
 * Message describing one media agent: its entity, OS info, property block and description. The
 * three object getters build and keep an empty instance when the field is null, so callers can set
 * nested values in place. The description can only be set.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.MediaAgentEntity;
import telnerex.msgs.web.Message;

public class MediaAgentInfo extends Message {

    private MediaAgentEntity mediaAgent;
    private OsInfo osInfo;
    private MediaAgentProps mediaAgentProps;
    private String description;

    public MediaAgentEntity getMediaAgent() {
        if (mediaAgent == null) {
            mediaAgent = new MediaAgentEntity();
        }
        return mediaAgent;
    }

    public OsInfo getOsInfo() {
        if (osInfo == null) {
            osInfo = new OsInfo();
        }
        return osInfo;
    }

    public MediaAgentProps getMediaAgentProps() {
        if (mediaAgentProps == null) {
            mediaAgentProps = new MediaAgentProps();
        }
        return mediaAgentProps;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
