package telnerex.msgs.web.CvEntities;

public class LibraryEntity {

    private EntityType _type_;
    private int libraryId;
    private String libraryName;

    public void set_type_(EntityType _type_) {
        this._type_ = _type_;
    }

    public int getLibraryId() {
        return libraryId;
    }

    public void setLibraryId(int libraryId) {
        this.libraryId = libraryId;
    }

    public String getLibraryName() {
        if (libraryName == null) {
            libraryName = "";
        }
        return libraryName;
    }

    public void setLibraryName(String libraryName) {
        this.libraryName = libraryName;
    }
}
