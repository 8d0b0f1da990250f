/*
 * Response wrapping one GenericEntityResponse, created empty on first read so getResponse never
 * returns null.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class CreatePseudoClientResponse extends Message {

    private GenericEntityResponse response;

    public GenericEntityResponse getResponse() {
        if (response == null) {
            response = new GenericEntityResponse();
        }
        return response;
    }
}
