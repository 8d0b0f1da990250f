package telnerex.msgs.web.EVGui;

import java.util.List;

public class SnapBackupOperationRequest {

    private List<VolSnapEntity> volumes;
    private int operation;
    private String smArrayId;
    private int controlHostId;
    private AppId appId;

    public void setVolumes(List<VolSnapEntity> volumes) {
        this.volumes = volumes;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setSmArrayId(String smArrayId) {
        this.smArrayId = smArrayId;
    }

    public void setControlHostId(int controlHostId) {
        this.controlHostId = controlHostId;
    }

    public void setAppId(AppId appId) {
        this.appId = appId;
    }
}
