package telnerex.msgs.web.TMMsg;

public class AdminOption {

    private LibraryOption libraryOption;

    public void setLibraryOption(LibraryOption libraryOption) {
        this.libraryOption = libraryOption;
    }
}
