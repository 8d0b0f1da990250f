/*
 * Ties one media agent, held as a ClientEntity, to its mount-path details. Both getters create
 * their value on first call, a new ClientEntity or an empty ArrayList, and then return that same
 * instance, so reads never give null.
 */
package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.CvEntities.ClientEntity;
import telnerex.msgs.web.Message;

public class MediaAgentMountPathInfo extends Message {

    private ClientEntity mediaAgent;
    private List<MountPathInfo> mountPathDetails;

    public ClientEntity getMediaAgent() {
        if (mediaAgent == null) {
            mediaAgent = new ClientEntity();
        }
        return mediaAgent;
    }

    /**
     * Returns the live list, so mount paths added by a caller are stored here.
     */
    public List<MountPathInfo> getMountPathDetails() {
        if (mountPathDetails == null) {
            mountPathDetails = new ArrayList<>();
        }
        return mountPathDetails;
    }
}
