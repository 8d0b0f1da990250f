package telnerex.web.entity;

import telnerex.msgs.web.App.GetSubClientPropertiesResponse;
import telnerex.msgs.web.App.SubClientInfo;
import telnerex.msgs.web.CvEntities.GenericEntity;
import telnerex.web.core.CacheService;
import telnerex.web.core.net.RequestObject;
import telnerex.web.core.net.ServerBroker;

import java.util.List;

import javax.inject.Inject;

/**
 * Reads clients, subclients and entities from the server.
 */
public class EntityService {

    public static final String CLIENTS = "CLIENTS";

    @Inject
    ServerBroker serverBroker;

    @Inject
    CacheService cacheService;

    public SubClientInfo getSubclientForId(int subclientId) {
        return serverBroker.getResponse(RequestObject.get("Subclient/" + subclientId), GetSubClientPropertiesResponse.class)
                .getSubClientProperties().get(0);
    }

    /**
     * The subclients of a client's backup set. The last argument is not sent.
     */
    public List<SubClientInfo> getSublientsForClient(int clientId, int applicationId, int instanceId, int backupsetId, boolean refresh) {
        String url = "Subclient?clientId=" + clientId + "&applicationId=" + applicationId + "&instanceId=" + instanceId
                + "&backupsetId=" + backupsetId;
        return serverBroker.getResponse(RequestObject.get(url), GetSubClientPropertiesResponse.class).getSubClientProperties();
    }

    public GenericEntity getNodeEntity(String entityType, int entityId) {
        return serverBroker.getResponse(RequestObject.get("Entity?entityType=" + entityType + "&entityId=" + entityId), GenericEntity.class);
    }

    /**
     * Drops what is cached for the client, so that its next read goes to the server.
     */
    public void refreshClient(int clientId) {
        cacheService.clearContext(CLIENTS, clientId);
    }
}
