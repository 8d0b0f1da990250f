/*
 * Carries four flag values for a storage policy copy. Three can only be written. The one readable
 * flag reports SET_FALSE when nothing was set.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class StoragePolicyCopyExtendedFlags extends Message {

    private FlagEnum globalAuxCopyPolicy;
    private FlagEnum globalStoragePolicy;
    private FlagEnum useGlobalStoragePolicy;
    private FlagEnum useGlobalAuxCopyPolicy;

    public void setGlobalAuxCopyPolicy(FlagEnum globalAuxCopyPolicy) {
        this.globalAuxCopyPolicy = globalAuxCopyPolicy;
    }

    public void setGlobalStoragePolicy(FlagEnum globalStoragePolicy) {
        this.globalStoragePolicy = globalStoragePolicy;
    }

    /**
     * Null maps to SET_FALSE without storing it, so the field stays unset and later reads give the
     * same answer.
     */
    public FlagEnum getUseGlobalStoragePolicy() {
        return useGlobalStoragePolicy == null ? FlagEnum.SET_FALSE : useGlobalStoragePolicy;
    }

    public void setUseGlobalAuxCopyPolicy(FlagEnum useGlobalAuxCopyPolicy) {
        this.useGlobalAuxCopyPolicy = useGlobalAuxCopyPolicy;
    }
}
