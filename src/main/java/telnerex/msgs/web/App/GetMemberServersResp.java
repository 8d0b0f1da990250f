package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;

public class GetMemberServersResp {

    private List<MemberServer> memberServers;

    public List<MemberServer> getMemberServers() {
        if (memberServers == null) {
            memberServers = new ArrayList<>();
        }
        return memberServers;
    }
}
