/*
 * Holds a list of LibraryInfoWC entries. The getter creates an empty ArrayList on the first call
 * and returns that same live list afterwards.
 */
package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class GetLibraryListWCResp extends Message {

    private List<LibraryInfoWC> libraryList;

    public List<LibraryInfoWC> getLibraryList() {
        if (libraryList == null) {
            libraryList = new ArrayList<>();
        }
        return libraryList;
    }
}
