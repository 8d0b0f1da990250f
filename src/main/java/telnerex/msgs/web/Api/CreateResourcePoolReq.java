/*
 * Request message carrying one ResourcePoolInfo, which stays null until the setter stores it.
 */
package telnerex.msgs.web.Api;

import telnerex.msgs.web.Message;

public class CreateResourcePoolReq extends Message {

    private ResourcePoolInfo resourcePool;

    public void setResourcePool(ResourcePoolInfo resourcePool) {
        this.resourcePool = resourcePool;
    }
}
