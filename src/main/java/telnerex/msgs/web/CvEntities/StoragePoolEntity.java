/*
 * Identifies a storage pool by id and name, plus a type tag. All three are write-only, and the id
 * is boxed from an int.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class StoragePoolEntity extends Message {

    private EntityType _type_;
    private Integer storagePoolId;
    private String storagePoolName;

    public void set_type_(EntityType _type_) {
        this._type_ = _type_;
    }

    public void setStoragePoolId(int storagePoolId) {
        this.storagePoolId = storagePoolId;
    }

    public void setStoragePoolName(String storagePoolName) {
        this.storagePoolName = storagePoolName;
    }
}
