/*
 * Serializable settings bean for a storage pool, carrying a name, create-new flag, media agent,
 * mount path, library and client group, user name, password and credential entity, partition
 * entries, cloud library details, a storage list and a distributed storage entity. Three static
 * nested types hold the sub-settings: DDBSettings entries in a list, CloudLibInfo, and a
 * MetallicStorageInfo that CloudLibInfo holds. Apart from the three int-taking setters in
 * MetallicStorageInfo, every member is a plain accessor with no validation or cross-field checks,
 * so callers may fill fields in any order and any field may be null.
 */
package telnerex.web.storage.LD;

import telnerex.msgs.web.App.IdName;
import telnerex.msgs.web.App.MetallicLicense;
import telnerex.msgs.web.App.MetallicReplication;
import telnerex.msgs.web.App.MetallicStorageClass;
import telnerex.msgs.web.App.Storage;
import telnerex.msgs.web.CvEntities.CredentialEntity;
import telnerex.msgs.web.CvEntities.DistributedStorageEntity;
import telnerex.msgs.web.CvEntities.MediaAgentEntity;
import telnerex.msgs.web.CvEntities.RegionEntity;

import java.io.Serializable;
import java.util.List;

public class StoragePoolSettings implements Serializable {

    private boolean createNew;
    private String name;
    /**
     * One DDBSettings entry per partition; null until setPartitionInfo is called.
     */
    private List<DDBSettings> partitionInfo;    
    private MediaAgentEntity mediaAgent;
    private String mountPath;
    private IdName library;
    private IdName clientGroup;
    private String userName;
    private String password;
    private CredentialEntity credential;
    private CloudLibInfo cloudLibInfo;

    /**
     * Elements are the imported Storage message type from the App package, not the Storage class
     * in the model package.
     */
    private List<Storage> storageList;
    private DistributedStorageEntity distributedStorage;

    public boolean isCreateNew() {
        return createNew;
    }

    public void setCreateNew(boolean createNew) {
        this.createNew = createNew;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MediaAgentEntity getMediaAgent() {
        return mediaAgent;
    }

    public void setMediaAgent(MediaAgentEntity mediaAgent) {
        this.mediaAgent = mediaAgent;
    }

    public String getMountPath() {
        return mountPath;
    }

    public void setMountPath(String mountPath) {
        this.mountPath = mountPath;
    }

    public List<Storage> getStorageList() {
        return storageList;
    }

    public void setStorageList(List<Storage> storageList) {
        this.storageList = storageList;
    }

    /**
     * Package-private, so code outside this package can receive instances through getPartitionInfo
     * but cannot name the type. Its fields are public as well as having accessors, so they can be
     * written directly.
     */
    static class DDBSettings implements Serializable {
        public Integer mediaAgentId;
        public String mediaAgentName;
        public String path;
        public String displayName;

        public Integer getMediaAgentId() {
            return mediaAgentId;
        }

        public void setMediaAgentId(Integer mediaAgentId) {
            this.mediaAgentId = mediaAgentId;
        }

        public String getMediaAgentName() {
            return mediaAgentName;
        }

        public void setMediaAgentName(String mediaAgentName) {
            this.mediaAgentName = mediaAgentName;
        }

        public String getPath() {
            return path;
        }

        /**
         * Writes the path field that getPath returns.
         */
        public void setMountPath(String path) {
            this.path = path;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }
    }

    public List<DDBSettings> getPartitionInfo() {
        return partitionInfo;
    }

    public void setPartitionInfo(List<DDBSettings> partitionInfo) {
        this.partitionInfo = partitionInfo;
    }

   
    public IdName getLibrary() {
        return library;
    }

    public void setLibrary(IdName library) {
        this.library = library;
    }

    public IdName getClientGroup() {
        return clientGroup;
    }

    public void setClientGroup(IdName clientGroup) {
        this.clientGroup = clientGroup;
    }

    public void setCredential(CredentialEntity credential) {
        this.credential = credential;
    }

    public CredentialEntity getCredential() {
        return credential;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
    
    /**
     * Package-private like DDBSettings, so outside code reaches it only through getCloudLibInfo
     * and setCloudLibInfo.
     */
    static class CloudLibInfo implements Serializable
    {
        /**
         * Boxed Integers, so serverType and authType stay null until set, where an int would read
         * as 0.
         */
        private Integer serverType;
        private Integer authType;
        private String loginName;
        private String password;
        private String serverHost;
        private String serverName;
        private MetallicStorageInfo metallicStorageInfo;

        
        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getServerHost() {
            return serverHost;
        }

        public void setServerHost(String serverHost) {
            this.serverHost = serverHost;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }
        
        public Integer getServerType() {
            return serverType;
        }

        public void setServerType(Integer serverType) {
            this.serverType = serverType;
        }

        public Integer getAuthType() {
            return authType;
        }

        public void setAuthType(Integer authType) {
            this.authType = authType;
        }
        
        /**
         * Stores the reference as given; the metallic block is otherwise null.
         */
        public void setMetallicStorageInfo(MetallicStorageInfo _metallicStorageInfo)
        {
            this.metallicStorageInfo = _metallicStorageInfo;
        }
        
        public MetallicStorageInfo getMetallicStorageInfo() {
            return this.metallicStorageInfo;
        }
    }
    
     public CloudLibInfo getCloudLibInfo() {
        return cloudLibInfo;
    }

    public void setCloudLibInfo(CloudLibInfo cloudLibInfo) {
        this.cloudLibInfo = cloudLibInfo;
    }

    public DistributedStorageEntity getDistributedStorage() {
        return distributedStorage;
    }

    public void setDistributedStorage(DistributedStorageEntity distributedStorage) {
        this.distributedStorage = distributedStorage;
    }
    
    /**
     * Holds enum-typed storage options whose setters take int codes and convert them by lookup.
     * The fields have no access modifier, so code in this package can also assign them directly
     * and bypass that lookup.
     */
    static class MetallicStorageInfo implements Serializable {
        RegionEntity region;
        MetallicStorageClass storageClass;
        MetallicReplication replication;
        MetallicLicense licenseType;

        public RegionEntity getRegion() {
            return this.region;
        }

        public MetallicStorageClass getStorageClass() {
            return this.storageClass;
        }

        public MetallicReplication getReplication() {
            return this.replication;
        }
        
        public void setRegion(RegionEntity _region) {
            this.region = _region;
        }

        /**
         * Scans the MetallicStorageClass constants and keeps the first whose getEnumValue equals
         * the argument. If none matches, storageClass keeps its previous value, which is null on a
         * fresh object. For example, passing a code no constant carries leaves getStorageClass
         * returning null.
         */
        public void setStorageClass(int storageClass) {
            for (MetallicStorageClass entry : MetallicStorageClass.values()) {
                if (entry.getEnumValue() == storageClass) {
                    this.storageClass = entry;
                    break;
                }
            }
        }

        /**
         * Same lookup as setStorageClass, over MetallicReplication: the first matching constant
         * wins, and an unmatched code leaves replication unchanged.
         */
        public void setReplication(int replication) {
            for (MetallicReplication entry : MetallicReplication.values()) {
                if (entry.getEnumValue() == replication) {
                    this.replication = entry;
                    break;
                }
            }
        }
        
        /**
         * Same lookup over MetallicLicense: the first constant whose getEnumValue equals the code
         * is stored, and otherwise licenseType keeps its old value.
         */
        public void setLicenseType(int _licenseType) {
            for(MetallicLicense entry: MetallicLicense.values()) {
                if(entry.getEnumValue() == _licenseType) {  
                    this.licenseType = entry;
                    break;
                }
            }
        }
        public MetallicLicense getLicenseType() {
            return this.licenseType;
        }
    }
}
