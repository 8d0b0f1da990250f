/*
 * Gathers an association kind, array info, configs and selected media agents for one request. The
 * object and list setters keep the caller's references rather than copying them.
 */
package telnerex.msgs.web.EVGui;

import java.util.List;
import telnerex.msgs.web.Message;

public class MMSMSetArrayDetailsReq extends Message {

    private MMSMAssocType assocType;
    private MMSMArrayInfo info;
    private MMSMConfigs configs;
    private List<MMSMMediaAgent> selectedMAs;
    /**
     * Starts as true, so a request built without calling setAdd(false) carries true rather than
     * null.
     */
    private Boolean add = true;

    public void setAssocType(MMSMAssocType assocType) {
        this.assocType = assocType;
    }

    public void setInfo(MMSMArrayInfo info) {
        this.info = info;
    }

    public void setConfigs(MMSMConfigs configs) {
        this.configs = configs;
    }

    public void setSelectedMAs(List<MMSMMediaAgent> selectedMAs) {
        this.selectedMAs = selectedMAs;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
