/*
 * Response listing NFS shares; the list is created empty on first read, never returned null.
 */
package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class GetNFSShareResp extends Message {

    private List<NFSShares> nfsShares;

    public List<NFSShares> getNfsShares() {
        if (nfsShares == null) {
            nfsShares = new ArrayList<>();
        }
        return nfsShares;
    }
}
