/*
 * Holds six storage policy flags covering deduplication, global policy, scale-out and snapshot
 * settings. They can only be written through setters, and each field stays null until its setter
 * runs.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class StoragePolicyFlags extends Message {

    private FlagEnum blockLevelDedup;
    private FlagEnum globalAuxCopyPolicy;
    private FlagEnum enableGlobalDeduplication;
    private FlagEnum globalStoragePolicy;
    private FlagEnum scaleOutStoragePolicy;
    private FlagEnum enableSnapshot;

    /**
     * Passing null is allowed and returns the flag to its unset state.
     */
    public void setBlockLevelDedup(FlagEnum blockLevelDedup) {
        this.blockLevelDedup = blockLevelDedup;
    }

    public void setGlobalAuxCopyPolicy(FlagEnum globalAuxCopyPolicy) {
        this.globalAuxCopyPolicy = globalAuxCopyPolicy;
    }

    public void setEnableGlobalDeduplication(FlagEnum enableGlobalDeduplication) {
        this.enableGlobalDeduplication = enableGlobalDeduplication;
    }

    public void setGlobalStoragePolicy(FlagEnum globalStoragePolicy) {
        this.globalStoragePolicy = globalStoragePolicy;
    }

    public void setScaleOutStoragePolicy(FlagEnum scaleOutStoragePolicy) {
        this.scaleOutStoragePolicy = scaleOutStoragePolicy;
    }

    public void setEnableSnapshot(FlagEnum enableSnapshot) {
        this.enableSnapshot = enableSnapshot;
    }
}
