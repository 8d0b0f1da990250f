/*
 * Response holding a list of generic entity responses, created empty on first read so getResponse
 * never returns null.
 */
package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class DeleteClientResponse extends Message {

    private List<GenericEntityResponse> response;

    public List<GenericEntityResponse> getResponse() {
        if (response == null) {
            response = new ArrayList<>();
        }
        return response;
    }
}
