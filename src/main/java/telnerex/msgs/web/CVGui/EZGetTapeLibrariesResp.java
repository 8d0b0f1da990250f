/*
 * Response holding a list of tape libraries. The list is created empty on first read, so callers
 * never receive null.
 */
package telnerex.msgs.web.CVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class EZGetTapeLibrariesResp extends Message {

    private List<EZTapeLibrary> libraries;

    public List<EZTapeLibrary> getLibraries() {
        if (libraries == null) {
            libraries = new ArrayList<>();
        }
        return libraries;
    }
}
