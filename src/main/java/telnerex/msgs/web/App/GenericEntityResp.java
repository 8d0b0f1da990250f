/*
 * Response holding a list of generic entity nodes; the list is created empty on first read, so
 * getResponse never returns null.
 */
package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class GenericEntityResp extends Message {

    private List<GenericEntityNode> response;

    public List<GenericEntityNode> getResponse() {
        if (response == null) {
            response = new ArrayList<>();
        }
        return response;
    }
}
