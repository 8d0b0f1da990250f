package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;

public class GetNFSShareResp {

    private List<NFSShares> nfsShares;

    public List<NFSShares> getNfsShares() {
        if (nfsShares == null) {
            nfsShares = new ArrayList<>();
        }
        return nfsShares;
    }
}
