/*
 * Message of media agent settings: maintenance and enable switches, a delayed-enable flag with a
 * date, LAN backup optimisation, a parallel transfer limit, a ransomware protection flag, an index
 * directory and index logs cache info. Scalar fields are boxed and stay null until set, so an
 * unset setting differs from false or zero. The two nested objects are created by their getters on
 * first read.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.CVDate;
import telnerex.msgs.web.Message;

public class MediaAgentProps extends Message {

    private Boolean markMAOfflineForMaintenance;
    private Boolean enableMAAfterDelay;
    private CVDate enableMAAtDateTime;
    private Boolean optimizeForConcurrentLANBackups;
    private Integer maxNumOfParallelDataTransferOperations;
    private Boolean enableMA;
    private Boolean isRansomwareProtected;
    private AppIdxAccessPath indexDirectory;
    private IndexLogsCacheInfo indexLogsCacheInfo;

    public void setMarkMAOfflineForMaintenance(boolean markMAOfflineForMaintenance) {
        this.markMAOfflineForMaintenance = markMAOfflineForMaintenance;
    }

    /**
     * Takes a Boolean, unlike the primitive setters here, so a caller can pass null to leave the
     * flag unset.
     */
    public void setEnableMAAfterDelay(Boolean enableMAAfterDelay) {
        this.enableMAAfterDelay = enableMAAfterDelay;
    }

    /**
     * Stores the CVDate reference as passed; null clears it.
     */
    public void setEnableMAAtDateTime(CVDate enableMAAtDateTime) {
        this.enableMAAtDateTime = enableMAAtDateTime;
    }

    public void setOptimizeForConcurrentLANBackups(boolean optimizeForConcurrentLANBackups) {
        this.optimizeForConcurrentLANBackups = optimizeForConcurrentLANBackups;
    }

    public void setMaxNumOfParallelDataTransferOperations(int maxNumOfParallelDataTransferOperations) {
        this.maxNumOfParallelDataTransferOperations = maxNumOfParallelDataTransferOperations;
    }

    public void setEnableMA(boolean enableMA) {
        this.enableMA = enableMA;
    }

    public void setIsRansomwareProtected(boolean isRansomwareProtected) {
        this.isRansomwareProtected = isRansomwareProtected;
    }

    public AppIdxAccessPath getIndexDirectory() {
        if (indexDirectory == null) {
            indexDirectory = new AppIdxAccessPath();
        }
        return indexDirectory;
    }

    public IndexLogsCacheInfo getIndexLogsCacheInfo() {
        if (indexLogsCacheInfo == null) {
            indexLogsCacheInfo = new IndexLogsCacheInfo();
        }
        return indexLogsCacheInfo;
    }
}
