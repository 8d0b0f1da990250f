package telnerex.msgs.web.TMMsg;

public class LibraryOperationRequest {

    private int libraryId;
    private int libraryOperationType;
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
