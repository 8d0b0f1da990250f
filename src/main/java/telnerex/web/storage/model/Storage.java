/*
 * Read-only holder for one storage mount path entry with library, login, action, ids, media agent
 * name and retention. It has getters only, so its package-private fields can be assigned only from
 * within the package or by reflection.
 */
package telnerex.web.storage.model;

public class Storage {

    String mountPath;
    /**
     * The login name, password and action start as empty strings, so their getters return ""
     * rather than null until reassigned.
     */
    String loginName = "";
    String password = "";
    String libraryName;
    String action="";
    String mountPathId;
    int mediaAgentId = 2;
    
    String mediaAgentName;
    /**
     * Stays 0 when never assigned.
     */
    int retentionInDays;

    public String getMountPath() {
        return mountPath;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPassword() {
        return password;
    }

    public String getLibraryName() {
        return libraryName;
    }

    public String getAction() {
        return action;
    }

    public String getMountPathId() {
        return mountPathId;
    }

    public int getMediaAgentId() {
        return mediaAgentId;
    }

    public String getMediaAgentName() {
        return mediaAgentName;
    }

    public int getRetentionInDays() {
        return retentionInDays;
    }    

}
