/*
 * Wraps one LibraryInfoWC, which is created lazily by its getter and then kept, so reads never
 * return null.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class GetLibraryInfoWCResp extends Message {

    private LibraryInfoWC libraryInfo;

    public LibraryInfoWC getLibraryInfo() {
        if (libraryInfo == null) {
            libraryInfo = new LibraryInfoWC();
        }
        return libraryInfo;
    }
}
