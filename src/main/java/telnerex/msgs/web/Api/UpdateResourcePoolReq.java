package telnerex.msgs.web.Api;

public class UpdateResourcePoolReq {

    private ResourcePoolInfo resourcePool;

    public void setResourcePool(ResourcePoolInfo resourcePool) {
        this.resourcePool = resourcePool;
    }
}
