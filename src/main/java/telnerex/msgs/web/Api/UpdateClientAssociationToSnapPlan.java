/*
 * Message describing a change to which clients are linked to a snap plan: array and plan ids, app
 * ids or an all-app-types flag, an add or delete operation, and the client list. Fields are boxed
 * and stay null until set, so an unset value differs from zero or false.
 */
package telnerex.msgs.web.Api;

import java.util.List;
import telnerex.msgs.web.App.ListOperationType;
import telnerex.msgs.web.CvEntities.ClientEntity;
import telnerex.msgs.web.Message;

public class UpdateClientAssociationToSnapPlan extends Message {

    private Integer arrayId;
    private List<Integer> appIds;
    private Integer planId;
    private Boolean includeAllAppTypes;
    private ListOperationType opType;
    private List<ClientEntity> clients;

    public void setArrayId(int arrayId) {
        this.arrayId = arrayId;
    }

    /**
     * Keeps the list reference as passed, so later changes the caller makes to that list show up
     * here.
     */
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
