/*
 * Response holding one library description. It is created empty on first read, so getLibrary never
 * returns null.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class ConfigureStorageLibraryResp extends Message {

    private StorageLibraryInfo library;

    public StorageLibraryInfo getLibrary() {
        if (library == null) {
            library = new StorageLibraryInfo();
        }
        return library;
    }
}
