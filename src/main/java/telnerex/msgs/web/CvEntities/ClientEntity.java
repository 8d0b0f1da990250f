package telnerex.msgs.web.CvEntities;

public class ClientEntity {

    private EntityType _type_;
    private int clientId;
    private String clientName;
    private String displayName;

    public void set_type_(EntityType _type_) {
        this._type_ = _type_;
    }

    public int getClientId() {
        return clientId;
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
