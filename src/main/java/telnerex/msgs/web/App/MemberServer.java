/*
 * Message wrapping one client entity, created empty on first read so getClient never returns null.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.ClientEntity;
import telnerex.msgs.web.Message;

public class MemberServer extends Message {

    private ClientEntity client;

    public ClientEntity getClient() {
        if (client == null) {
            client = new ClientEntity();
        }
        return client;
    }
}
