package telnerex.web.commonForAllAgents;

import telnerex.msgs.web.App.GenericResp;
import telnerex.msgs.web.App.InstanceInformation;
import telnerex.msgs.web.CvEntities.GenericEntity;
import telnerex.web.core.net.RequestObject;
import telnerex.web.core.net.ServerBroker;

import javax.inject.Inject;

public class InstanceService {

    @Inject
    ServerBroker serverBroker;

    /**
     * Posts the instance properties to the entity's instance. The last two arguments are not sent.
     */
    public GenericResp updateInstance(GenericEntity entity, InstanceInformation instanceInfo, Object oldInfo, Object options) {
        return serverBroker.getResponse(RequestObject.post("Instance/" + entity.getInstanceId(), instanceInfo), GenericResp.class);
    }
}
