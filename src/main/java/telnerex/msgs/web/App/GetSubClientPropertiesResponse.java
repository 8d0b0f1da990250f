package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;

public class GetSubClientPropertiesResponse {

    private List<SubClientInfo> subClientProperties;

    public List<SubClientInfo> getSubClientProperties() {
        if (subClientProperties == null) {
            subClientProperties = new ArrayList<>();
        }
        return subClientProperties;
    }
}
