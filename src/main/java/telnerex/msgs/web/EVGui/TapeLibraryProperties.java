package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.CvEntities.LibraryEntity;

public class TapeLibraryProperties {

    private LibraryEntity libraryEntity;
    private int status;
    private String newLibraryName;
    private int attribute;

    public void setLibraryEntity(LibraryEntity libraryEntity) {
        this.libraryEntity = libraryEntity;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setNewLibraryName(String newLibraryName) {
        this.newLibraryName = newLibraryName;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }
}
