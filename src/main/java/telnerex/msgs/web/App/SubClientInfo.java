/*
 * Groups a subclient entity, common properties and a plan entity. The subclient entity is
 * write-only. The other two are created empty on first read and have no setters, so callers fill
 * them in place.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.PlanEntity;
import telnerex.msgs.web.CvEntities.SubClientEntity;
import telnerex.msgs.web.Message;

public class SubClientInfo extends Message {

    private SubClientEntity subClientEntity;
    private CommonProperties commonProperties;
    private PlanEntity planEntity;

    public void setSubClientEntity(SubClientEntity subClientEntity) {
        this.subClientEntity = subClientEntity;
    }

    public CommonProperties getCommonProperties() {
        if (commonProperties == null) {
            commonProperties = new CommonProperties();
        }
        return commonProperties;
    }

    public PlanEntity getPlanEntity() {
        if (planEntity == null) {
            planEntity = new PlanEntity();
        }
        return planEntity;
    }
}
