package telnerex.msgs.web.App;

public class UpdateNFSCacheInformationReq {

    private NFSCacheInformation nfsCache;

    public NFSCacheInformation getNfsCache() {
        if (nfsCache == null) {
            nfsCache = new NFSCacheInformation();
        }
        return nfsCache;
    }

    public void setNfsCache(NFSCacheInformation nfsCache) {
        this.nfsCache = nfsCache;
    }
}
