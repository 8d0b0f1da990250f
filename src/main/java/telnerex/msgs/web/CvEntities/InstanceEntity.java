/*
 * Holds a type tag and an instance id, both write-only. The id is boxed from an int.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class InstanceEntity extends Message {

    private EntityType _type_;
    private Integer instanceId;

    public void set_type_(EntityType _type_) {
        this._type_ = _type_;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }
}
