/*
 * Holds a drive id and the drive's pool entries. Neither read returns null: an unset id reads as
 * 0, and the pool list is created empty on first access and then kept.
 */
package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class DriveInfoWC extends Message {

    private Integer driveId;
    private List<MMDrivePoolInfoWC> drivePoolList;

    public int getDriveId() {
        return driveId == null ? 0 : driveId;
    }

    /**
     * Returns the same live list on every call, so entries added by a caller are stored in this
     * object.
     */
    public List<MMDrivePoolInfoWC> getDrivePoolList() {
        if (drivePoolList == null) {
            drivePoolList = new ArrayList<>();
        }
        return drivePoolList;
    }
}
