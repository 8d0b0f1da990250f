/*
 * Request naming a list of VolSnapEntity volumes, an operation code, an array id, a control host
 * and an AppId. The list and object setters keep the caller's references, and the int setters box
 * into Integer fields.
 */
package telnerex.msgs.web.EVGui;

import java.util.List;
import telnerex.msgs.web.Message;

public class SnapBackupOperationRequest extends Message {

    private List<VolSnapEntity> volumes;
    private Integer operation;
    private String smArrayId;
    private Integer controlHostId;
    private AppId appId;

    public void setVolumes(List<VolSnapEntity> volumes) {
        this.volumes = volumes;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    /**
     * Unlike the other ids in this class, the array id is a String and is stored without any
     * checks.
     */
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
