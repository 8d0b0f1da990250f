package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.App.Storage;
import telnerex.msgs.web.CvEntities.CredentialEntity;
import telnerex.msgs.web.CvEntities.DistributedStorageEntity;

public class StorageLibraryInfo {

    private String libraryName;
    private String mountPath;
    private int mediaAgentId;
    private int mountPathId;
    private String loginName;
    private byte[] password;
    private int libraryId;
    private int opType;
    private String mediaAgentName;
    private int isCloud;
    private String baseFolder;
    private int numOfWritersForMountpath;
    private int enabledMP;
    private int preventDataBlockReferences;
    private int libraryType;
    private DistributedStorageEntity distributedStorage;
    private CredentialEntity savedCredential;
    private int serverType;
    private byte[] proxyPassword;
    private Storage storage;

    public String getLibraryName() {
        if (libraryName == null) {
            libraryName = "";
        }
        return libraryName;
    }

    public void setLibraryName(String libraryName) {
        this.libraryName = libraryName;
    }

    public void setMountPath(String mountPath) {
        this.mountPath = mountPath;
    }

    public int getMediaAgentId() {
        return mediaAgentId;
    }

    public void setMediaAgentId(int mediaAgentId) {
        this.mediaAgentId = mediaAgentId;
    }

    public void setMountPathId(int mountPathId) {
        this.mountPathId = mountPathId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(byte[] password) {
        this.password = password;
    }

    public int getLibraryId() {
        return libraryId;
    }

    public void setLibraryId(int libraryId) {
        this.libraryId = libraryId;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public String getMediaAgentName() {
        if (mediaAgentName == null) {
            mediaAgentName = "";
        }
        return mediaAgentName;
    }

    public void setMediaAgentName(String mediaAgentName) {
        this.mediaAgentName = mediaAgentName;
    }

    public int getIsCloud() {
        return isCloud;
    }

    public void setIsCloud(int isCloud) {
        this.isCloud = isCloud;
    }

    public void setBaseFolder(String baseFolder) {
        this.baseFolder = baseFolder;
    }

    public void setNumOfWritersForMountpath(int numOfWritersForMountpath) {
        this.numOfWritersForMountpath = numOfWritersForMountpath;
    }

    public void setEnabledMP(int enabledMP) {
        this.enabledMP = enabledMP;
    }

    public void setPreventDataBlockReferences(int preventDataBlockReferences) {
        this.preventDataBlockReferences = preventDataBlockReferences;
    }

    public int getLibraryType() {
        return libraryType;
    }

    public void setLibraryType(int libraryType) {
        this.libraryType = libraryType;
    }

    public DistributedStorageEntity getDistributedStorage() {
        if (distributedStorage == null) {
            distributedStorage = new DistributedStorageEntity();
        }
        return distributedStorage;
    }

    public void setSavedCredential(CredentialEntity savedCredential) {
        this.savedCredential = savedCredential;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public void setProxyPassword(byte[] proxyPassword) {
        this.proxyPassword = proxyPassword;
    }

    public Storage getStorage() {
        if (storage == null) {
            storage = new Storage();
        }
        return storage;
    }
}
