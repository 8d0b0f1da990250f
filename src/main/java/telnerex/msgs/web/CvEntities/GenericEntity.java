package telnerex.msgs.web.CvEntities;

public class GenericEntity {

    private EntityType _type_;
    private int clientId;
    private int applicationId;
    private int instanceId;
    private int backupsetId;
    private int subclientId;

    public EntityType get_type_() {
        return _type_;
    }

    public void set_type_(EntityType _type_) {
        this._type_ = _type_;
    }

    public int getClientId() {
        return clientId;
    }

    public int getApplicationId() {
        return applicationId;
    }

    public int getInstanceId() {
        return instanceId;
    }

    public int getBackupsetId() {
        return backupsetId;
    }

    public int getSubclientId() {
        return subclientId;
    }
}
