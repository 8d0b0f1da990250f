package telnerex.msgs.web.EVGui;

public class ConfigureStorageLibraryResp {

    private StorageLibraryInfo library;

    public StorageLibraryInfo getLibrary() {
        if (library == null) {
            library = new StorageLibraryInfo();
        }
        return library;
    }
}
