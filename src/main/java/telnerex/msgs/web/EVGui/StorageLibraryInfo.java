/*
 * Describes a storage library together with one mount path: names, ids, login and passwords, cloud
 * and type flags, writer count, and nested distributed-storage, credential and storage objects.
 * Reads never return null for fields that have getters: strings become the empty string and are
 * kept, int fields read as 0, and the two nested objects are created once and reused. The int
 * setters box into Integer fields, so a field never set stays null, while the byte-array and
 * object setters keep the caller's reference.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.App.Storage;
import telnerex.msgs.web.CvEntities.CredentialEntity;
import telnerex.msgs.web.CvEntities.DistributedStorageEntity;
import telnerex.msgs.web.Message;

public class StorageLibraryInfo extends Message {

    private String libraryName;
    private String mountPath;
    private Integer mediaAgentId;
    private Integer mountPathId;
    private String loginName;
    /**
     * Stored as the caller's array rather than a copy, so changing that array afterwards changes
     * what this object holds.
     */
    private byte[] password;
    private Integer libraryId;
    private Integer opType;
    private String mediaAgentName;
    private Integer isCloud;
    private String baseFolder;
    private Integer numOfWritersForMountpath;
    private Integer enabledMP;
    private Integer preventDataBlockReferences;
    private Integer libraryType;
    private DistributedStorageEntity distributedStorage;
    private CredentialEntity savedCredential;
    private Integer serverType;
    private byte[] proxyPassword;
    private Storage storage;

    /**
     * On the first null read this assigns the empty string to the field, so later reads return the
     * same value even without setLibraryName.
     */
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

    /**
     * An unset id and a real 0 both read as 0; the field itself stays null until setMediaAgentId
     * runs.
     */
    public int getMediaAgentId() {
        return mediaAgentId == null ? 0 : mediaAgentId;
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
        return libraryId == null ? 0 : libraryId;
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

    /**
     * An int flag rather than a boolean; an unset value reads as 0.
     */
    public int getIsCloud() {
        return isCloud == null ? 0 : isCloud;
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

    /**
     * Reads an unset type as 0, the same fallback as the other int getters in this class.
     */
    public int getLibraryType() {
        return libraryType == null ? 0 : libraryType;
    }

    public void setLibraryType(int libraryType) {
        this.libraryType = libraryType;
    }

    /**
     * Created lazily and then kept, so callers can fill the nested object in place without a
     * setter.
     */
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

    /**
     * Keeps the array reference as given, like setPassword, with no copy.
     */
    public void setProxyPassword(byte[] proxyPassword) {
        this.proxyPassword = proxyPassword;
    }

    /**
     * Follows the same lazy pattern: the first call stores a new Storage, and later calls return
     * it.
     */
    public Storage getStorage() {
        if (storage == null) {
            storage = new Storage();
        }
        return storage;
    }
}
