package telnerex.msgs.web.Api;

import telnerex.msgs.web.App.ListOperationType;
import telnerex.msgs.web.CvEntities.ClientEntity;

import java.util.List;

public class UpdateClientAssociationToSnapPlan {

    private int arrayId;
    private List<Integer> appIds;
    private int planId;
    private boolean includeAllAppTypes;
    private ListOperationType opType;
    private List<ClientEntity> clients;

    public void setArrayId(int arrayId) {
        this.arrayId = arrayId;
    }

    public void setAppIds(List<Integer> appIds) {
        this.appIds = appIds;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setIncludeAllAppTypes(boolean includeAllAppTypes) {
        this.includeAllAppTypes = includeAllAppTypes;
    }

    public void setOpType(ListOperationType opType) {
        this.opType = opType;
    }

    public void setClients(List<ClientEntity> clients) {
        this.clients = clients;
    }
}
