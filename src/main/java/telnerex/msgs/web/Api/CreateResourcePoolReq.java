package telnerex.msgs.web.Api;

public class CreateResourcePoolReq {

    private ResourcePoolInfo resourcePool;

    public void setResourcePool(ResourcePoolInfo resourcePool) {
        this.resourcePool = resourcePool;
    }
}
