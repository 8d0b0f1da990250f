package telnerex.msgs.web.EVGui;

public class GetLibraryInfoWCResp {

    private LibraryInfoWC libraryInfo;

    public LibraryInfoWC getLibraryInfo() {
        if (libraryInfo == null) {
            libraryInfo = new LibraryInfoWC();
        }
        return libraryInfo;
    }
}
