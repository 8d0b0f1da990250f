/*
 * Wraps one DriveInfoWC, which is created on first access and then returned unchanged on every
 * later call.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class GetDriveInfoWCResp extends Message {

    private DriveInfoWC driveInfo;

    public DriveInfoWC getDriveInfo() {
        if (driveInfo == null) {
            driveInfo = new DriveInfoWC();
        }
        return driveInfo;
    }
}
