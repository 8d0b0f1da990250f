package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;

public class GenericEntityResp {

    private List<GenericEntityNode> response;

    public List<GenericEntityNode> getResponse() {
        if (response == null) {
            response = new ArrayList<>();
        }
        return response;
    }
}
