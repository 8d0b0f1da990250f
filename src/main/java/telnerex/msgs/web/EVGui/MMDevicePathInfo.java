/*
 * Write-only record of one device path: media agent, controller and device ids, access and
 * protocol settings, path, credentials and flags. Numeric and boolean setters take primitives and
 * box them into Long or Boolean fields, so such a field is null only until its setter runs. The
 * object, String and array setters store exactly the reference given, null included.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.CvEntities.CredentialEntity;
import telnerex.msgs.web.Message;

public class MMDevicePathInfo extends Message {

    private IdName mediaAgent;
    private Long deviceControllerId;
    private Long deviceId;
    private Long accessType;
    private Long numWriters;
    private String path;
    /**
     * Holds the caller's own array rather than a copy, so later edits to that array change what
     * this object holds.
     */
    private byte[] password;
    /**
     * Like password, this keeps the array reference passed in, and null is accepted.
     */
    private byte[] proxyPassword;
    private String userName;
    private Long enabled;
    private Boolean accessible;
    private Long protocolType;
    private Long opType;
    /**
     * Stored alongside userName and the password arrays; the setters do not check which of these
     * the caller filled.
     */
    private CredentialEntity savedCredential;
    private Boolean autoPickTransportType;

    public void setMediaAgent(IdName mediaAgent) {
        this.mediaAgent = mediaAgent;
    }

    public void setDeviceControllerId(long deviceControllerId) {
        this.deviceControllerId = deviceControllerId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setAccessType(long accessType) {
        this.accessType = accessType;
    }

    public void setNumWriters(long numWriters) {
        this.numWriters = numWriters;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPassword(byte[] password) {
        this.password = password;
    }

    public void setProxyPassword(byte[] proxyPassword) {
        this.proxyPassword = proxyPassword;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEnabled(long enabled) {
        this.enabled = enabled;
    }

    /**
     * Boxes into a Boolean, so the field moves from null to an explicit true or false once this is
     * called.
     */
    public void setAccessible(boolean accessible) {
        this.accessible = accessible;
    }

    public void setProtocolType(long protocolType) {
        this.protocolType = protocolType;
    }

    public void setOpType(long opType) {
        this.opType = opType;
    }

    public void setSavedCredential(CredentialEntity savedCredential) {
        this.savedCredential = savedCredential;
    }

    /**
     * Same boxing as setAccessible: a call always leaves a non-null value, and no call leaves the
     * field null.
     */
    public void setAutoPickTransportType(boolean autoPickTransportType) {
        this.autoPickTransportType = autoPickTransportType;
    }
}
