package telnerex.web.snap;

import telnerex.cte.net.IdNameItem;

/**
 * Plain holder of snap array settings. Every field starts with a non-null default (0, -1 or an
 * empty string). No setter checks its argument, so a null passed in is kept and returned by the
 * getter.
 */
class ArrayInfo {
	/**
     * @return the destinationClientId
     */
    public int getDestinationClientId() {
        return destinationClientId;
    }

    /**
     * @param destinationClientId the destinationClientId to set
     */
    public void setDestinationClientId(int destinationClientId) {
        this.destinationClientId = destinationClientId;
    }

    /**
     * @return the destinationPath
     */
    public String getDestinationPath() {
        return destinationPath;
    }

    /**
     * @param destinationPath the destinationPath to set
     */
    public void setDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
    }

    /**
     * The destination fields default to 0 and an empty string, so a new object reads as having no
     * destination instead of returning null.
     */
    private int destinationClientId = 0;
    private String destinationPath = "";
    
	/**
     * @return the preventSnapFlag
     */
    public int getPreventSnapFlag() {
        return preventSnapFlag;
    }

    /**
     * @param preventSnapFlag the preventSnapFlag to set
     */
    public void setPreventSnapFlag(int preventSnapFlag) {
        this.preventSnapFlag = preventSnapFlag;
    }

    /**
     * @return the snapEngineIdName
     */
    public IdNameItem getSnapEngineIdName() {
        return snapEngineIdName;
    }

    /**
     * @param snapEngineIdName the snapEngineIdName to set
     */
    public void setSnapEngineIdName(IdNameItem snapEngineIdName) {
        this.snapEngineIdName = snapEngineIdName;
    }

    private int preventSnapFlag = 0;
    /**
     * Starts as a new instance, so getSnapEngineIdName returns an object even if the setter is
     * never called. Passing null to the setter removes that guarantee.
     */
    private IdNameItem snapEngineIdName = new IdNameItem();
	
    /**
     * @return the controlHostId
     */
    public int getControlHostId() {
        return controlHostId;
    }

    /**
     * @param controlHostId the controlHostId to set
     */
    public void setControlHostId(int controlHostId) {
        this.controlHostId = controlHostId;
    }

    /**
     * @return the smVolumeId
     */
    public int getSmVolumeId() {
        return smVolumeId;
    }

    /**
     * @param smvolumeId the smVolumeId to set
     */
    public void setSmVolumeId(int smvolumeId) {
        this.smVolumeId = smvolumeId;
    }

    /**
     * @return the controlHost
     */
    public String getControlHost() {
        return controlHost;
    }

    /**
     * @param controlHost the controlHost to set
     */
    public void setControlHost(String controlHost) {
        this.controlHost = controlHost;
    }

    /**
     * @return the mountHostName
     */
    public String getMountHostName() {
        return mountHostName;
    }

    /**
     * @param mountHostName the mountHostName to set
     */
    public void setMountHostName(String mountHostName) {
        this.mountHostName = mountHostName;
    }

    /**
     * @return the mountHostId
     */
    public int getMountHostId() {
        return mountHostId;
    }

    /**
     * @param mountHostId the mountHostId to set
     */
    public void setMountHostId(int mountHostId) {
        this.mountHostId = mountHostId;
    }

    /**
     * @return the mountPath
     */
    public String getMountPath() {
        return mountPath;
    }

    /**
     * @param mountPath the mountPath to set
     */
    public void setMountPath(String mountPath) {
        this.mountPath = mountPath;
    }

    /**
     * @return the controlId
     */
    public int getControlId() {
        return controlId;
    }

    /**
     * @param controlId the controlId to set
     */
    public void setControlId(int controlId) {
        this.controlId = controlId;
    }

    /**
     * @return the userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @param userName the userName to set
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        // Returns the string exactly as given to setPassword. Nothing here copies or changes it.
        return password;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return the mountRetryInterval
     */
    public int getMountRetryInterval() {
        return mountRetryInterval;
    }

    /**
     * @param mountRetryInterval the mountRetryInterval to set
     */
    public void setMountRetryInterval(int mountRetryInterval) {
        this.mountRetryInterval = mountRetryInterval;
    }

    /**
     * @return the mountRetryCount
     */
    public int getMountRetryCount() {
        return mountRetryCount;
    }

    /**
     * @param mountRetryCount the mountRetryCount to set
     */
    public void setMountRetryCount(int mountRetryCount) {
        this.mountRetryCount = mountRetryCount;
    }

    /**
     * @return the hostGroup
     */
    public String getHostGroup() {
        return hostGroup;
    }

    /**
     * @param hostGroup the hostGroup to set
     */
    public void setHostGroup(String hostGroup) {
        this.hostGroup = hostGroup;
    }

    /**
     * @return the useHost
     */
    public String getUseHost() {
        return useHost;
    }

    /**
     * @param useHost the useHost to set
     */
    public void setUseHost(String useHost) {
        this.useHost = useHost;
    }

    /**
     * @return the diagLogging
     */
    public String getDiagLogging() {
        return diagLogging;
    }

    /**
     * @param diagLogging the diagLogging to set
     */
    public void setDiagLogging(String diagLogging) {
        this.diagLogging = diagLogging;
    }

    /**
     * @return the remoteSnapMA
     */
    public String getRemoteSnapMA() {
        return remoteSnapMA;
    }

    /**
     * @param remoteSnapMA the remoteSnapMA to set
     */
    public void setRemoteSnapMA(String remoteSnapMA) {
        this.remoteSnapMA = remoteSnapMA;
    }

    /**
     * @return the mountRetryIntervalId
     */
    public int getMountRetryIntervalId() {
        return mountRetryIntervalId;
    }

    /**
     * @param mountRetryIntervalId the mountRetryIntervalId to set
     */
    public void setMountRetryIntervalId(int mountRetryIntervalId) {
        this.mountRetryIntervalId = mountRetryIntervalId;
    }

    /**
     * @return the mountRetryCountId
     */
    public int getMountRetryCountId() {
        return mountRetryCountId;
    }

    /**
     * @param mountRetryCountId the mountRetryCountId to set
     */
    public void setMountRetryCountId(int mountRetryCountId) {
        this.mountRetryCountId = mountRetryCountId;
    }

    /**
     * @return the hostGroupId
     */
    public int getHostGroupId() {
        return hostGroupId;
    }

    /**
     * @param hostGroupId the hostGroupId to set
     */
    public void setHostGroupId(int hostGroupId) {
        this.hostGroupId = hostGroupId;
    }

    /**
     * @return the useHostId
     */
    public int getUseHostId() {
        return useHostId;
    }

    /**
     * @param useHostId the useHostId to set
     */
    public void setUseHostId(int useHostId) {
        this.useHostId = useHostId;
    }

    /**
     * @return the diagLoggingId
     */
    public int getDiagLoggingId() {
        return diagLoggingId;
    }

    /**
     * @param diagLoggingId the diagLoggingId to set
     */
    public void setDiagLoggingId(int diagLoggingId) {
        this.diagLoggingId = diagLoggingId;
    }

    /**
     * @return the remoteSnapMAId
     */
    public int getRemoteSnapMAId() {
        return remoteSnapMAId;
    }

    /**
     * @param remoteSnapMAId the remoteSnapMAId to set
     */
    public void setRemoteSnapMAId(int remoteSnapMAId) {
        this.remoteSnapMAId = remoteSnapMAId;
    }

    
    private int controlHostId = 0;
    private int smVolumeId = 0;
    private String controlHost = "";
    private String mountHostName = "";
    private int mountHostId = 0;
    private String mountPath = "";
    /**
     * This is an int, while FilerElement keeps its controlId as a long. A value above
     * Integer.MAX_VALUE taken from there will not fit here.
     */
    private int controlId = 0; /// Array access
    /**
     * Held as a String, unlike the numeric ids around it. FilerElement's arrayId is also a String.
     */
    private String smArrayId="";
	
    private String userName = "";
    private String password = ""; 
    /**
     * The two retry settings default to -1, while every other int field defaults to 0. So a caller
     * can set 0 and read it back as distinct from the untouched default.
     */
    private int mountRetryInterval = -1;
    private int mountRetryCount = -1;
    private String hostGroup = "";
    private String useHost = "";
    private String diagLogging = "";
    private String remoteSnapMA = "";
    /**
     * Each named setting above has a matching Id field here: retry interval, retry count, host
     * group, use host, diag logging and remote snap MA. Each pair is stored independently, so
     * setting the name never updates the Id and the reverse.
     */
    private int mountRetryIntervalId = 0;
    private int mountRetryCountId = 0;
    private int hostGroupId = 0;
    private int useHostId = 0;
    private int diagLoggingId = 0;
    private int remoteSnapMAId = 0;

	/**
     * @return the smArrayId
     */
    public String getSmArrayId() {
        return smArrayId;
    }
    
    /**
     * @param smArrayId the smArrayId to set
     */
    public void setSmArrayId(String smArrayId) {
        this.smArrayId = smArrayId;
    }

}
