package telnerex.msgs.web.App;

public class RetentionRules {

    private long retainBackupDataForDays;
    private Long retainBackupDataForCycles;
    private long retainArchiverDataForDays;
    private RetentionFlags retentionFlags;

    public long getRetainBackupDataForDays() {
        return retainBackupDataForDays;
    }

    public void setRetainBackupDataForDays(long retainBackupDataForDays) {
        this.retainBackupDataForDays = retainBackupDataForDays;
    }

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
