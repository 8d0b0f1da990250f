package telnerex.msgs.web.EVGui;

public class ConfigureStorageLibraryReq {

    private StorageLibraryInfo library;
    private StorageLibraryInfo libNewProp;
    private int isConfigRequired;
    private int isDeconfigLibrary;
    private int isRequestFromGUI;

    public void setLibrary(StorageLibraryInfo library) {
        this.library = library;
    }

    public void setLibNewProp(StorageLibraryInfo libNewProp) {
        this.libNewProp = libNewProp;
    }

    public void setIsConfigRequired(int isConfigRequired) {
        this.isConfigRequired = isConfigRequired;
    }

    public void setIsDeconfigLibrary(int isDeconfigLibrary) {
        this.isDeconfigLibrary = isDeconfigLibrary;
    }

    public void setIsRequestFromGUI(int isRequestFromGUI) {
        this.isRequestFromGUI = isRequestFromGUI;
    }
}
