/*
 * Holds a type tag and a subclient id, both write-only. SubClientInfo stores one through its
 * setter.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class SubClientEntity extends Message {

    private EntityType _type_;
    private Integer subclientId;

    public void set_type_(EntityType _type_) {
        this._type_ = _type_;
    }

    public void setSubclientId(int subclientId) {
        this.subclientId = subclientId;
    }
}
