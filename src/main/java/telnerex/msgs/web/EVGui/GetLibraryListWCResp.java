package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;

public class GetLibraryListWCResp {

    private List<LibraryInfoWC> libraryList;

    public List<LibraryInfoWC> getLibraryList() {
        if (libraryList == null) {
            libraryList = new ArrayList<>();
        }
        return libraryList;
    }
}
