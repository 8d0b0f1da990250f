/*
 * Request carrying one NFS cache description. The getter builds an empty one on first call, and
 * the setter may replace it or clear it to null.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class UpdateNFSCacheInformationReq extends Message {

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
