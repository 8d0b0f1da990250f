/*
 * Holds a list of MMSMArrayInfo entries. The list is created empty on first access and returned
 * live afterwards.
 */
package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class MMSMGetArrayListResp extends Message {

    private List<MMSMArrayInfo> arrayList;

    public List<MMSMArrayInfo> getArrayList() {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        return arrayList;
    }
}
