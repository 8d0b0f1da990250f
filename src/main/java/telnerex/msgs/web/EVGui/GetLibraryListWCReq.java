package telnerex.msgs.web.EVGui;

public class GetLibraryListWCReq {

    private String libraryType;

    public void setLibraryType(String libraryType) {
        this.libraryType = libraryType;
    }
}
