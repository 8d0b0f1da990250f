/*
 * Message of five deduplication switches, each a FlagEnum rather than a boolean, so a field can be
 * explicitly true, explicitly false, or null when left unset. Only setters exist, and every field
 * stays null until a caller sets it.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class DedupeFlags extends Message {

    private FlagEnum enableDeduplication;
    private FlagEnum enableClientSideDedup;
    private FlagEnum enableDASHFull;
    private FlagEnum hostGlobalDedupStore;
    private FlagEnum useGlobalDedupStore;

    public void setEnableDeduplication(FlagEnum enableDeduplication) {
        this.enableDeduplication = enableDeduplication;
    }

    public void setEnableClientSideDedup(FlagEnum enableClientSideDedup) {
        this.enableClientSideDedup = enableClientSideDedup;
    }

    public void setEnableDASHFull(FlagEnum enableDASHFull) {
        this.enableDASHFull = enableDASHFull;
    }

    public void setHostGlobalDedupStore(FlagEnum hostGlobalDedupStore) {
        this.hostGlobalDedupStore = hostGlobalDedupStore;
    }

    public void setUseGlobalDedupStore(FlagEnum useGlobalDedupStore) {
        this.useGlobalDedupStore = useGlobalDedupStore;
    }
}
