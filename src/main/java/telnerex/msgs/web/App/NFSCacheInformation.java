/*
 * Message describing an NFS cache: the serving media agent entity, a cache directory and a prune
 * high-water mark.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.MediaAgentEntity;
import telnerex.msgs.web.Message;

public class NFSCacheInformation extends Message {

    private MediaAgentEntity nfsServer;
    private String cacheDirectory;
    private Integer pruneHighWaterMark;

    public MediaAgentEntity getNfsServer() {
        if (nfsServer == null) {
            nfsServer = new MediaAgentEntity();
        }
        return nfsServer;
    }

    /**
     * Null is allowed here; the next getNfsServer then creates an empty entity in its place.
     */
    public void setNfsServer(MediaAgentEntity nfsServer) {
        this.nfsServer = nfsServer;
    }

    public void setCacheDirectory(String cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    /**
     * Boxed Integer, so null leaves the mark unset.
     */
    public void setPruneHighWaterMark(Integer pruneHighWaterMark) {
        this.pruneHighWaterMark = pruneHighWaterMark;
    }
}
