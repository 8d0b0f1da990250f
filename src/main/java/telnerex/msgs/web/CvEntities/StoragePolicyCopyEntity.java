/*
 * Identifies a copy within a storage policy by policy id, copy id and copy name. Both ids read as
 * 0 when unset and have no setters. The name becomes "" on first read and can be set.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class StoragePolicyCopyEntity extends Message {

    private Integer storagePolicyId;
    private Integer copyId;
    private String copyName;

    public int getStoragePolicyId() {
        return storagePolicyId == null ? 0 : storagePolicyId;
    }

    public int getCopyId() {
        return copyId == null ? 0 : copyId;
    }

    public String getCopyName() {
        if (copyName == null) {
            copyName = "";
        }
        return copyName;
    }

    public void setCopyName(String copyName) {
        this.copyName = copyName;
    }
}
