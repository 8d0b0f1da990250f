/*
 * Names a library, an operation given as an int, and export options; fields that are never set are
 * omitted from the JSON.
 */
package telnerex.msgs.web.TMMsg;

import telnerex.msgs.web.Message;

public class LibraryOperationRequest extends Message {

    private Integer libraryId;
    /**
     * Goes out as a JSON number, such as 3, not as an enum name.
     */
    private Integer libraryOperationType;
    private ExportOptions exportOptions;

    public void setLibraryId(int libraryId) {
        this.libraryId = libraryId;
    }

    public void setLibraryOperationType(int libraryOperationType) {
        this.libraryOperationType = libraryOperationType;
    }

    public void setExportOptions(ExportOptions exportOptions) {
        this.exportOptions = exportOptions;
    }
}
