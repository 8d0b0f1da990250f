/*
 * Wraps one write-only drive id, boxed from an int.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class DriveEntity extends Message {

    private Integer driveId;

    public void setDriveId(int driveId) {
        this.driveId = driveId;
    }
}
