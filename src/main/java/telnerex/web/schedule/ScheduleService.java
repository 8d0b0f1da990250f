/*
 * Lists member servers by GETting "MemberServers" through the injected broker and unwrapping the
 * list from GetMemberServersResp.
 */
package telnerex.web.schedule;

import telnerex.msgs.web.App.GetMemberServersResp;
import telnerex.msgs.web.App.MemberServer;
import telnerex.web.core.net.RequestObject;
import telnerex.web.core.net.ServerBroker;

import java.util.List;

import javax.inject.Inject;

public class ScheduleService {

    /**
     * Filled by the injector; getMemberServers needs it set before the first call.
     */
    @Inject
    ServerBroker serverBroker;

    public List<MemberServer> getMemberServers() {
        return serverBroker.getResponse(RequestObject.get("MemberServers"), GetMemberServersResp.class).getMemberServers();
    }
}
