/*
 * Mutable holder for one media agent's id, name, OS version, read-write mode and entity, read and
 * written through plain accessors; the class itself is visible only within its package.
 */
package telnerex.web.storage.LD;

import telnerex.msgs.web.CvEntities.MediaAgentEntity;

class MediaAgentInfo {

    /**
     * Starts at 0, so an agent whose id was never set reads as 0 rather than failing.
     */
    private int mediaAgentId = 0;
    private int readWriteMode;
    private String mediaAgentName;
    private String osVersion;
    private MediaAgentEntity mediaAgent;

    public int getReadWriteMode() {
        return readWriteMode;
    }

    public void setReadWriteMode(int readWriteMode) {
        this.readWriteMode = readWriteMode;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public int getMediaAgentId() {
        return mediaAgentId;
    }

    public void setMediaAgentId(int mediaAgentId) {
        this.mediaAgentId = mediaAgentId;
    }

    public String getMediaAgentName() {
        return mediaAgentName;
    }

    public void setMediaAgentName(String mediaAgentName) {
        this.mediaAgentName = mediaAgentName;
    }

    public MediaAgentEntity getMediaAgent() {
        return mediaAgent;
    }

    public void setMediaAgent(MediaAgentEntity mediaAgent) {
        this.mediaAgent = mediaAgent;
    }

}
