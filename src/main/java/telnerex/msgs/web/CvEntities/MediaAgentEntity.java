/*
 * Identifies a media agent by id, name and display name, plus a write-only type tag. An unset id
 * reads as 0 without being stored. An unset name is replaced by "" on first read. The display name
 * can only be written. StoragePolicyCopyInfo creates one of these on demand.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class MediaAgentEntity extends Message {

    private EntityType _type_;
    private Integer mediaAgentId;
    private String mediaAgentName;
    private String displayName;

    public void set_type_(EntityType _type_) {
        this._type_ = _type_;
    }

    public int getMediaAgentId() {
        return mediaAgentId == null ? 0 : mediaAgentId;
    }

    public void setMediaAgentId(int mediaAgentId) {
        this.mediaAgentId = mediaAgentId;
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

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
