/*
 * Targets one mount-path id together with a list of MMDevicePathInfo entries. setInfoList keeps
 * the caller's list itself, so later changes to that list are visible here.
 */
package telnerex.msgs.web.EVGui;

import java.util.List;
import telnerex.msgs.web.Message;

public class MMDevicePathInfoReq extends Message {

    private Integer mountpathId;
    private List<MMDevicePathInfo> infoList;

    public void setMountpathId(int mountpathId) {
        this.mountpathId = mountpathId;
    }

    public void setInfoList(List<MMDevicePathInfo> infoList) {
        this.infoList = infoList;
    }
}
