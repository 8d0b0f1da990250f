package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;

public class GetMAListOfWinAndUnixResp {

    private List<MAInfo> MAList;

    public List<MAInfo> getMAList() {
        if (MAList == null) {
            MAList = new ArrayList<>();
        }
        return MAList;
    }
}
