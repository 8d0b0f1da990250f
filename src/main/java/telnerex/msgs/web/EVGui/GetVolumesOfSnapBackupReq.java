package telnerex.msgs.web.EVGui;

public class GetVolumesOfSnapBackupReq {

    private int clientId;
    private int jobId;
    private int copyId;
    private int controlHostId;

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setCopyId(int copyId) {
        this.copyId = copyId;
    }

    public void setControlHostId(int controlHostId) {
        this.controlHostId = controlHostId;
    }
}
