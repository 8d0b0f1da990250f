/*
 * Response listing discovered index servers as client entities; the list is created empty on first
 * read, so callers can iterate or add without a null check.
 */
package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.CvEntities.ClientEntity;
import telnerex.msgs.web.Message;

public class EdgeDriveIndexServerDiscoverResp extends Message {

    private List<ClientEntity> indexServers;

    public List<ClientEntity> getIndexServers() {
        if (indexServers == null) {
            indexServers = new ArrayList<>();
        }
        return indexServers;
    }
}
