/*
 * Response listing client property entries; the list is created empty on first read, so
 * getClientProperties never returns null.
 */
package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class GetClientPropertiesResponse extends Message {

    private List<ClientInfo> clientProperties;

    public List<ClientInfo> getClientProperties() {
        if (clientProperties == null) {
            clientProperties = new ArrayList<>();
        }
        return clientProperties;
    }
}
