package telnerex.msgs.web.CvEntities;

public class PlanEntity {

    private int planId;

    public int getPlanId() {
        return planId;
    }
}
