/*
 * Holds a media-agent id and a drive-pool id. Each getter reads an unset value as 0.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class MMDrivePoolInfoWC extends Message {

    private Integer mediaAgentId;
    private Integer drivePoolId;

    public int getMediaAgentId() {
        return mediaAgentId == null ? 0 : mediaAgentId;
    }

    public int getDrivePoolId() {
        return drivePoolId == null ? 0 : drivePoolId;
    }
}
