/*
 * Message of retention rules: backup days, backup cycles, archiver days and a flags block. The
 * counts are boxed Longs left null until set, and the flags block is created by its getter on
 * first read.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class RetentionRules extends Message {

    private Long retainBackupDataForDays;
    private Long retainBackupDataForCycles;
    private Long retainArchiverDataForDays;
    private RetentionFlags retentionFlags;

    /**
     * A null count reads as 0 without being stored.
     */
    public long getRetainBackupDataForDays() {
        return retainBackupDataForDays == null ? 0 : retainBackupDataForDays;
    }

    public void setRetainBackupDataForDays(long retainBackupDataForDays) {
        this.retainBackupDataForDays = retainBackupDataForDays;
    }

    /**
     * With create true, a null count becomes 0L and is kept; with create false, the field is
     * returned as is and may be null, which lets callers tell unset from zero.
     */
    public Long getRetainBackupDataForCycles(boolean create) {
        if (create && retainBackupDataForCycles == null) {
            retainBackupDataForCycles = 0L;
        }
        return retainBackupDataForCycles;
    }

    public void setRetainBackupDataForCycles(long retainBackupDataForCycles) {
        this.retainBackupDataForCycles = retainBackupDataForCycles;
    }

    public void setRetainArchiverDataForDays(long retainArchiverDataForDays) {
        this.retainArchiverDataForDays = retainArchiverDataForDays;
    }

    public RetentionFlags getRetentionFlags() {
        if (retentionFlags == null) {
            retentionFlags = new RetentionFlags();
        }
        return retentionFlags;
    }

    public void setRetentionFlags(RetentionFlags retentionFlags) {
        this.retentionFlags = retentionFlags;
    }
}
