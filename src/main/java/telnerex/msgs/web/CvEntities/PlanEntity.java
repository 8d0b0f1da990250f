/*
 * Wraps one plan id, read as 0 when unset; it has no setter.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class PlanEntity extends Message {

    private Integer planId;

    public int getPlanId() {
        return planId == null ? 0 : planId;
    }
}
