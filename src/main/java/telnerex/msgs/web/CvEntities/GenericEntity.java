/*
 * Identifies an object by a type tag and a chain of ids: client, application, instance, backup set
 * and subclient. Each id reads as 0 when unset, so 0 stands for both absent and zero. None of the
 * ids has a setter here. The type tag is the only field with both a getter and a setter.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class GenericEntity extends Message {

    private EntityType _type_;
    private Integer clientId;
    private Integer applicationId;
    private Integer instanceId;
    private Integer backupsetId;
    private Integer subclientId;

    public EntityType get_type_() {
        return _type_;
    }

    public void set_type_(EntityType _type_) {
        this._type_ = _type_;
    }

    public int getClientId() {
        return clientId == null ? 0 : clientId;
    }

    public int getApplicationId() {
        return applicationId == null ? 0 : applicationId;
    }

    public int getInstanceId() {
        return instanceId == null ? 0 : instanceId;
    }

    public int getBackupsetId() {
        return backupsetId == null ? 0 : backupsetId;
    }

    public int getSubclientId() {
        return subclientId == null ? 0 : subclientId;
    }
}
