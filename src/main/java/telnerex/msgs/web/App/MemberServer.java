package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.ClientEntity;

public class MemberServer {

    private ClientEntity client;

    public ClientEntity getClient() {
        if (client == null) {
            client = new ClientEntity();
        }
        return client;
    }
}
