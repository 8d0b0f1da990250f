/*
 * Request carrying a library, a second library description named libNewProp, and three integer
 * switches, all write-only. Each switch is an Integer boxed from an int, so it stays null until
 * its setter runs and can never be cleared back to null through that setter.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class ConfigureStorageLibraryReq extends Message {

    private StorageLibraryInfo library;
    private StorageLibraryInfo libNewProp;
    private Integer isConfigRequired;
    private Integer isDeconfigLibrary;
    private Integer isRequestFromGUI;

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
