/*
 * Message wrapping one resource pool entity, built on the first getResourcePool call, so callers
 * can fill it in place without a null check.
 */
package telnerex.msgs.web.Api;

import telnerex.msgs.web.CvEntities.ResourcePoolEntity;
import telnerex.msgs.web.Message;

public class ResourcePoolInfo extends Message {

    private ResourcePoolEntity resourcePool;

    public ResourcePoolEntity getResourcePool() {
        if (resourcePool == null) {
            resourcePool = new ResourcePoolEntity();
        }
        return resourcePool;
    }
}
