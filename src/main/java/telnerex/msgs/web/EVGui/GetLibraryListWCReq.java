/*
 * Holds one library-type string, stored exactly as given to the setter, including null.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class GetLibraryListWCReq extends Message {

    private String libraryType;

    public void setLibraryType(String libraryType) {
        this.libraryType = libraryType;
    }
}
