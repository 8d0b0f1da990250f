package telnerex.msgs.web.EVGui;

public class VolSnapEntity {

    private int volumeId;
    private int commCellId;
    private int destClientId;
    private String destPath;
    private int doVSSProtection;
    private int serverType;

    public void setVolumeId(int volumeId) {
        this.volumeId = volumeId;
    }

    public void setCommCellId(int commCellId) {
        this.commCellId = commCellId;
    }

    public void setDestClientId(int destClientId) {
        this.destClientId = destClientId;
    }

    public void setDestPath(String destPath) {
        this.destPath = destPath;
    }

    public void setDoVSSProtection(int doVSSProtection) {
        this.doVSSProtection = doVSSProtection;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }
}
