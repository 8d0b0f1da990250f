/*
 * Identifies a client by id, name and display name, plus an entity type tag. An unset id reads as
 * 0, and an unset name becomes "" on first read. The type tag is write-only, and the display name
 * is read-only.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class ClientEntity extends Message {

    private EntityType _type_;
    private Integer clientId;
    private String clientName;
    private String displayName;

    public void set_type_(EntityType _type_) {
        this._type_ = _type_;
    }

    public int getClientId() {
        return clientId == null ? 0 : clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        if (clientName == null) {
            clientName = "";
        }
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getDisplayName() {
        if (displayName == null) {
            displayName = "";
        }
        return displayName;
    }
}
