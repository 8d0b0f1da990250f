package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;

public class GetSnapShotEngineResp {

    private List<IdName> snapShotEngine;

    public List<IdName> getSnapShotEngine() {
        if (snapShotEngine == null) {
            snapShotEngine = new ArrayList<>();
        }
        return snapShotEngine;
    }
}
