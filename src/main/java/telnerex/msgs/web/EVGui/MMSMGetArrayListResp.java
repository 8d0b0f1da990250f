package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;

public class MMSMGetArrayListResp {

    private List<MMSMArrayInfo> arrayList;

    public List<MMSMArrayInfo> getArrayList() {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        return arrayList;
    }
}
