/*
 * Wraps one write-only flag field, preserveEncryptionModeAsInSource, for a storage policy copy.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class StoragePolicyCopyFlags extends Message {

    private FlagEnum preserveEncryptionModeAsInSource;

    public void setPreserveEncryptionModeAsInSource(FlagEnum preserveEncryptionModeAsInSource) {
        this.preserveEncryptionModeAsInSource = preserveEncryptionModeAsInSource;
    }
}
