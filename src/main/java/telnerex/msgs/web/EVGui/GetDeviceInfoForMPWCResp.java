/*
 * Wraps one MountPathInfoWC. It is created on the first getMountPathInfo call and reused
 * afterwards, so the getter never returns null.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class GetDeviceInfoForMPWCResp extends Message {

    private MountPathInfoWC mountPathInfo;

    public MountPathInfoWC getMountPathInfo() {
        if (mountPathInfo == null) {
            mountPathInfo = new MountPathInfoWC();
        }
        return mountPathInfo;
    }
}
