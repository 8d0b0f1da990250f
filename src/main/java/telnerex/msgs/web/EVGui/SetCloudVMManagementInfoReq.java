/*
 * Holds a host id, a CloudVMPowerManagementInfo and a media-agent flag. All three setters take
 * boxed or object arguments and store them as given, so each field can be left null or set back to
 * null.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.App.CloudVMPowerManagementInfo;
import telnerex.msgs.web.Message;

public class SetCloudVMManagementInfoReq extends Message {

    private Integer hostId;
    private CloudVMPowerManagementInfo powerManagementInfo;
    private Boolean useMediaAgent;

    public void setHostId(Integer hostId) {
        this.hostId = hostId;
    }

    public void setPowerManagementInfo(CloudVMPowerManagementInfo powerManagementInfo) {
        this.powerManagementInfo = powerManagementInfo;
    }

    public void setUseMediaAgent(Boolean useMediaAgent) {
        this.useMediaAgent = useMediaAgent;
    }
}
