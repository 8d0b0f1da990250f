package telnerex.web.commonForAllAgents;

import telnerex.msgs.web.App.GenericResp;
import telnerex.msgs.web.App.SubClientInfo;
import telnerex.msgs.web.CvEntities.GenericEntity;
import telnerex.web.core.net.RequestObject;
import telnerex.web.core.net.ServerBroker;

import javax.inject.Inject;

public class SubclientService {

    @Inject
    ServerBroker serverBroker;

    /**
     * Posts the subclient properties to the entity's subclient and returns the server's error code.
     */
    public Long updateSubclient(GenericEntity entity, SubClientInfo subclientInfo) {
        return serverBroker.getResponse(RequestObject.post("Subclient/" + entity.getSubclientId(), subclientInfo), GenericResp.class).getErrorCode();
    }
}
