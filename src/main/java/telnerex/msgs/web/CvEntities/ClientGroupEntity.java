/*
 * Identifies a client group by id and name, plus a type tag. All three are write-only, and the id
 * is boxed from an int.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class ClientGroupEntity extends Message {

    private EntityType _type_;
    private Integer clientGroupId;
    private String clientGroupName;

    public void set_type_(EntityType _type_) {
        this._type_ = _type_;
    }

    public void setClientGroupId(int clientGroupId) {
        this.clientGroupId = clientGroupId;
    }

    public void setClientGroupName(String clientGroupName) {
        this.clientGroupName = clientGroupName;
    }
}
