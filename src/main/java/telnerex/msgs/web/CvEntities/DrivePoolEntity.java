/*
 * Wraps one write-only drive pool id, boxed from an int.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class DrivePoolEntity extends Message {

    private Integer drivePoolId;

    public void setDrivePoolId(int drivePoolId) {
        this.drivePoolId = drivePoolId;
    }
}
