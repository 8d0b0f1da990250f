/*
 * Response listing subclient property entries; the list is created empty on first read, so
 * getSubClientProperties never returns null.
 */
package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class GetSubClientPropertiesResponse extends Message {

    private List<SubClientInfo> subClientProperties;

    public List<SubClientInfo> getSubClientProperties() {
        if (subClientProperties == null) {
            subClientProperties = new ArrayList<>();
        }
        return subClientProperties;
    }
}
