package telnerex.msgs.web.CvEntities;

public class SubClientEntity {

    private EntityType _type_;
    private int subclientId;

    public void set_type_(EntityType _type_) {
        this._type_ = _type_;
    }

    public void setSubclientId(int subclientId) {
        this.subclientId = subclientId;
    }
}
