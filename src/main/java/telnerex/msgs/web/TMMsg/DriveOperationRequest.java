/*
 * Names one drive and the operation on it; a field left unset stays null and the JSON mapper omits
 * it.
 */
package telnerex.msgs.web.TMMsg;

import telnerex.msgs.web.Message;

public class DriveOperationRequest extends Message {

    private DriveOpertationType driveOperationType;
    private Integer driveId;

    public void setDriveOperationType(DriveOpertationType driveOperationType) {
        this.driveOperationType = driveOperationType;
    }

    public void setDriveId(int driveId) {
        this.driveId = driveId;
    }
}
