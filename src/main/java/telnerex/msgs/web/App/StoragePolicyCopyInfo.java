/*
 * Describes one storage policy copy as a bundle of nested messages (flags, retention rules,
 * library, media agent, copy identity) plus scalar settings. Getters for nested objects create an
 * empty instance on first call and keep it, so code can write through them, for example
 * getStoragePolicyCopy().setCopyName(name), without building the parent first. Scalar setters take
 * primitives and box them into nullable fields, so a field never set stays null while one set to 0
 * holds 0. Several fields, such as drivePool, copyFlags and DDBPartitionInfo, have only setters.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.DrivePoolEntity;
import telnerex.msgs.web.CvEntities.LibraryEntity;
import telnerex.msgs.web.CvEntities.MediaAgentEntity;
import telnerex.msgs.web.CvEntities.StoragePolicyCopyEntity;
import telnerex.msgs.web.CvEntities.StoragePolicyEntity;
import telnerex.msgs.web.Message;

public class StoragePolicyCopyInfo extends Message {

    private StoragePolicyFlags storagePolicyFlags;
    private DedupeFlags dedupeFlags;
    private MediaAgentEntity mediaAgent;
    private AppParallelDedupConfig DDBPartitionInfo;
    private RetentionRules retentionRules;
    private LibraryEntity library;
    private FlagEnum active;
    private CopyType copyType;
    private FlagEnum isDefault;
    private Boolean isFromGui;
    private Long numberOfStreamsToCombine;
    private Long hardWareCompression;
    private StoragePolicyCopyExtendedFlags extendedFlags;
    private DrivePoolEntity drivePool;
    private StoragePolicyCopyFlags copyFlags;
    private StoragePolicyCopyEntity storagePolicyCopy;
    private StoragePolicyEntity globalAuxCopy;
    private FlagEnum isSnapCopy;

    /**
     * After this call the field is non-null unless setStoragePolicyFlags(null) runs later. A later
     * set with a new object replaces the one that earlier callers may still hold.
     */
    public StoragePolicyFlags getStoragePolicyFlags() {
        if (storagePolicyFlags == null) {
            storagePolicyFlags = new StoragePolicyFlags();
        }
        return storagePolicyFlags;
    }

    public void setStoragePolicyFlags(StoragePolicyFlags storagePolicyFlags) {
        this.storagePolicyFlags = storagePolicyFlags;
    }

    public DedupeFlags getDedupeFlags() {
        if (dedupeFlags == null) {
            dedupeFlags = new DedupeFlags();
        }
        return dedupeFlags;
    }

    public void setDedupeFlags(DedupeFlags dedupeFlags) {
        this.dedupeFlags = dedupeFlags;
    }

    public MediaAgentEntity getMediaAgent() {
        if (mediaAgent == null) {
            mediaAgent = new MediaAgentEntity();
        }
        return mediaAgent;
    }

    public void setMediaAgent(MediaAgentEntity mediaAgent) {
        this.mediaAgent = mediaAgent;
    }

    public void setDDBPartitionInfo(AppParallelDedupConfig DDBPartitionInfo) {
        this.DDBPartitionInfo = DDBPartitionInfo;
    }

    public RetentionRules getRetentionRules() {
        if (retentionRules == null) {
            retentionRules = new RetentionRules();
        }
        return retentionRules;
    }

    public void setRetentionRules(RetentionRules retentionRules) {
        this.retentionRules = retentionRules;
    }

    public LibraryEntity getLibrary() {
        if (library == null) {
            library = new LibraryEntity();
        }
        return library;
    }

    public void setLibrary(LibraryEntity library) {
        this.library = library;
    }

    public void setActive(FlagEnum active) {
        this.active = active;
    }

    /**
     * Unlike the nested getters, this returns null when no copy type was set.
     */
    public CopyType getCopyType() {
        return copyType;
    }

    public void setCopyType(CopyType copyType) {
        this.copyType = copyType;
    }

    /**
     * Returns null when unset. No default is applied here, unlike getUseGlobalStoragePolicy in the
     * extended flags.
     */
    public FlagEnum getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(FlagEnum isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Boxes the primitive, so isFromGui is no longer null once this is called.
     */
    public void setIsFromGui(boolean isFromGui) {
        this.isFromGui = isFromGui;
    }

    /**
     * The field is a Long, but the primitive parameter means this setter can never put it back to
     * null.
     */
    public void setNumberOfStreamsToCombine(long numberOfStreamsToCombine) {
        this.numberOfStreamsToCombine = numberOfStreamsToCombine;
    }

    public void setHardWareCompression(long hardWareCompression) {
        this.hardWareCompression = hardWareCompression;
    }

    public StoragePolicyCopyExtendedFlags getExtendedFlags() {
        if (extendedFlags == null) {
            extendedFlags = new StoragePolicyCopyExtendedFlags();
        }
        return extendedFlags;
    }

    public void setExtendedFlags(StoragePolicyCopyExtendedFlags extendedFlags) {
        this.extendedFlags = extendedFlags;
    }

    public void setDrivePool(DrivePoolEntity drivePool) {
        this.drivePool = drivePool;
    }

    public void setCopyFlags(StoragePolicyCopyFlags copyFlags) {
        this.copyFlags = copyFlags;
    }

    /**
     * There is no matching setter, so this lazily created entity is the only way to fill in the
     * copy identity.
     */
    public StoragePolicyCopyEntity getStoragePolicyCopy() {
        if (storagePolicyCopy == null) {
            storagePolicyCopy = new StoragePolicyCopyEntity();
        }
        return storagePolicyCopy;
    }

    /**
     * Created empty on first read. The setter below can swap in another entity, and earlier
     * references then still point at the old one.
     */
    public StoragePolicyEntity getGlobalAuxCopy() {
        if (globalAuxCopy == null) {
            globalAuxCopy = new StoragePolicyEntity();
        }
        return globalAuxCopy;
    }

    public void setGlobalAuxCopy(StoragePolicyEntity globalAuxCopy) {
        this.globalAuxCopy = globalAuxCopy;
    }

    /**
     * Returns null when unset. This class declares no setter for it.
     */
    public FlagEnum getIsSnapCopy() {
        return isSnapCopy;
    }
}
