package telnerex.msgs.web.CvEntities;

public class InstanceEntity {

    private EntityType _type_;
    private int instanceId;

    public void set_type_(EntityType _type_) {
        this._type_ = _type_;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }
}
