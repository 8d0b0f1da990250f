package telnerex.msgs.web.EVGui;

import java.util.List;

public class MMDevicePathInfoReq {

    private int mountpathId;
    private List<MMDevicePathInfo> infoList;

    public void setMountpathId(int mountpathId) {
        this.mountpathId = mountpathId;
    }

    public void setInfoList(List<MMDevicePathInfo> infoList) {
        this.infoList = infoList;
    }
}
