/*
 * Response listing member servers; the list is created empty on first read, never returned null.
 */
package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class GetMemberServersResp extends Message {

    private List<MemberServer> memberServers;

    public List<MemberServer> getMemberServers() {
        if (memberServers == null) {
            memberServers = new ArrayList<>();
        }
        return memberServers;
    }
}
