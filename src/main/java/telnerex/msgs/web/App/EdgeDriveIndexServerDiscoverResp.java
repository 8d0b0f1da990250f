package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.ClientEntity;

import java.util.ArrayList;
import java.util.List;

public class EdgeDriveIndexServerDiscoverResp {

    private List<ClientEntity> indexServers;

    public List<ClientEntity> getIndexServers() {
        if (indexServers == null) {
            indexServers = new ArrayList<>();
        }
        return indexServers;
    }
}
