package telnerex.msgs.web.Api;

import telnerex.msgs.web.CvEntities.ResourcePoolEntity;

public class ResourcePoolInfo {

    private ResourcePoolEntity resourcePool;

    public ResourcePoolEntity getResourcePool() {
        if (resourcePool == null) {
            resourcePool = new ResourcePoolEntity();
        }
        return resourcePool;
    }
}
