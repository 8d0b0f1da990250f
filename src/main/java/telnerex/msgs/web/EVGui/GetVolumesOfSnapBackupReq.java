/*
 * Carries client, job, copy and control-host ids. The int setters box into Integer fields, so a
 * field holds null until its setter runs, and from then on it holds a non-null value.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class GetVolumesOfSnapBackupReq extends Message {

    private Integer clientId;
    private Integer jobId;
    private Integer copyId;
    private Integer controlHostId;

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
