package telnerex.msgs.web.CvEntities;

public class ResourcePoolEntity {

    private int resourcePoolId;
    private String resourcePoolName;

    public int getResourcePoolId() {
        return resourcePoolId;
    }

    public String getResourcePoolName() {
        if (resourcePoolName == null) {
            resourcePoolName = "";
        }
        return resourcePoolName;
    }
}
