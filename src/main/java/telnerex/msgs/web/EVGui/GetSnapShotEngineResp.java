/*
 * Holds a list of IdName entries. The list is created empty on first access and then returned
 * live, so callers can add to it directly.
 */
package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class GetSnapShotEngineResp extends Message {

    private List<IdName> snapShotEngine;

    public List<IdName> getSnapShotEngine() {
        if (snapShotEngine == null) {
            snapShotEngine = new ArrayList<>();
        }
        return snapShotEngine;
    }
}
