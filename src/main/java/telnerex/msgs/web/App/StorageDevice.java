/*
 * Holds two storage policy entities, one for data backups and one for log backups. Each is created
 * empty on first read and has no setter, so callers fill its fields in place without null checks.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.StoragePolicyEntity;
import telnerex.msgs.web.Message;

public class StorageDevice extends Message {

    private StoragePolicyEntity dataBackupStoragePolicy;
    private StoragePolicyEntity logBackupStoragePolicy;

    public StoragePolicyEntity getDataBackupStoragePolicy() {
        if (dataBackupStoragePolicy == null) {
            dataBackupStoragePolicy = new StoragePolicyEntity();
        }
        return dataBackupStoragePolicy;
    }

    public StoragePolicyEntity getLogBackupStoragePolicy() {
        if (logBackupStoragePolicy == null) {
            logBackupStoragePolicy = new StoragePolicyEntity();
        }
        return logBackupStoragePolicy;
    }
}
