package telnerex.web.commonForAllAgents;

import telnerex.msgs.web.App.GenericResp;
import telnerex.msgs.web.CvEntities.ClientEntity;
import telnerex.web.core.net.RequestObject;
import telnerex.web.core.net.ServerBroker;

import javax.inject.Inject;

public class ClientService {

    @Inject
    ServerBroker serverBroker;

    /**
     * Releases the licenses that the client holds. Only the client is sent to the server; the other
     * arguments are not part of the request.
     */
    public void releaseLicense(Integer clientId, Object licenseTypes, boolean releaseAll, boolean forceRelease, int appType) {
        ClientEntity client = new ClientEntity();
        client.setClientId(clientId);
        serverBroker.getResponse(RequestObject.post("Client/License/Release", client), GenericResp.class);
    }
}
