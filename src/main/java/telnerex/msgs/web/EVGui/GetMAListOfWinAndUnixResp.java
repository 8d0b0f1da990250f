/*
 * Holds a list of MAInfo entries. The list is created empty on first access and then shared live,
 * so additions change this object.
 */
package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class GetMAListOfWinAndUnixResp extends Message {

    private List<MAInfo> MAList;

    public List<MAInfo> getMAList() {
        if (MAList == null) {
            MAList = new ArrayList<>();
        }
        return MAList;
    }
}
