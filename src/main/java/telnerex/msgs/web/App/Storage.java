/*
 * Message describing one storage target: device type, saved credential, media agent, path, user
 * credentials, distributed storage and metallic storage info. Each object getter creates and keeps
 * an empty value when the field is null, and the path getter stores an empty string. A missing
 * device type reads as 0, so no getter returns null. Setters replace fields outright, and setting
 * null makes the next get create a fresh default.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Common.UserPassword;
import telnerex.msgs.web.CvEntities.CredentialEntity;
import telnerex.msgs.web.CvEntities.DistributedStorageEntity;
import telnerex.msgs.web.CvEntities.MediaAgentEntity;
import telnerex.msgs.web.Message;

public class Storage extends Message {

    private Integer deviceType;
    private CredentialEntity savedCredential;
    private MediaAgentEntity mediaAgent;
    private String path;
    private UserPassword credentials;
    private DistributedStorageEntity distributedStorage;
    private MetallicStorageInfo metallicStorageInfo;

    /**
     * Reads 0 when unset but does not store it, unlike the object getters.
     */
    public int getDeviceType() {
        return deviceType == null ? 0 : deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public CredentialEntity getSavedCredential() {
        if (savedCredential == null) {
            savedCredential = new CredentialEntity();
        }
        return savedCredential;
    }

    public void setSavedCredential(CredentialEntity savedCredential) {
        this.savedCredential = savedCredential;
    }

    public MediaAgentEntity getMediaAgent() {
        if (mediaAgent == null) {
            mediaAgent = new MediaAgentEntity();
        }
        return mediaAgent;
    }

    public void setMediaAgent(MediaAgentEntity mediaAgent) {
        this.mediaAgent = mediaAgent;
    }

    public String getPath() {
        if (path == null) {
            path = "";
        }
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public UserPassword getCredentials() {
        if (credentials == null) {
            credentials = new UserPassword();
        }
        return credentials;
    }

    public void setCredentials(UserPassword credentials) {
        this.credentials = credentials;
    }

    public DistributedStorageEntity getDistributedStorage() {
        if (distributedStorage == null) {
            distributedStorage = new DistributedStorageEntity();
        }
        return distributedStorage;
    }

    public void setDistributedStorage(DistributedStorageEntity distributedStorage) {
        this.distributedStorage = distributedStorage;
    }

    /**
     * The only field here without a setter; its lists are filled through the returned object.
     */
    public MetallicStorageInfo getMetallicStorageInfo() {
        if (metallicStorageInfo == null) {
            metallicStorageInfo = new MetallicStorageInfo();
        }
        return metallicStorageInfo;
    }
}
