package telnerex.msgs.web.CVGui;

import java.util.ArrayList;
import java.util.List;

public class EZGetTapeLibrariesResp {

    private List<EZTapeLibrary> libraries;

    public List<EZTapeLibrary> getLibraries() {
        if (libraries == null) {
            libraries = new ArrayList<>();
        }
        return libraries;
    }
}
