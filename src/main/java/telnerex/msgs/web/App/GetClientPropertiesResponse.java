package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;

public class GetClientPropertiesResponse {

    private List<ClientInfo> clientProperties;

    public List<ClientInfo> getClientProperties() {
        if (clientProperties == null) {
            clientProperties = new ArrayList<>();
        }
        return clientProperties;
    }
}
