/*
 * Write-only holder for a library entity, a status, a new library name and an attribute. The int
 * setters box into Integer fields, so status and attribute stay null until set, while the entity
 * and name setters store exactly what they receive.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.CvEntities.LibraryEntity;
import telnerex.msgs.web.Message;

public class TapeLibraryProperties extends Message {

    private LibraryEntity libraryEntity;
    private Integer status;
    private String newLibraryName;
    private Integer attribute;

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
