/*
 * Request wrapping one MediaAgentInfo, created on first read so callers can fill its nested
 * properties in place.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class SetMediaAgentPropertiesReq extends Message {

    private MediaAgentInfo mediaAgentInfo;

    public MediaAgentInfo getMediaAgentInfo() {
        if (mediaAgentInfo == null) {
            mediaAgentInfo = new MediaAgentInfo();
        }
        return mediaAgentInfo;
    }
}
