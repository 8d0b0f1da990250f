/*
 * Identifies a library by id and name, with a write-only type tag. An unset id reads as 0. An
 * unset name becomes "" on first read and stays stored. StoragePolicyCopyInfo.getLibrary creates
 * one of these on demand.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class LibraryEntity extends Message {

    private EntityType _type_;
    private Integer libraryId;
    private String libraryName;

    public void set_type_(EntityType _type_) {
        this._type_ = _type_;
    }

    public int getLibraryId() {
        return libraryId == null ? 0 : libraryId;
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
