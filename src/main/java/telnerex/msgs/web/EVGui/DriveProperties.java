/*
 * Write-only holder that pairs a DriveEntity with an attribute and a status. The int setters box
 * their values into Integer fields, so a field stays null only until its setter is called.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.CvEntities.DriveEntity;
import telnerex.msgs.web.Message;

public class DriveProperties extends Message {

    private DriveEntity driveEntity;
    private Integer attribute;
    private Integer status;

    public void setDriveEntity(DriveEntity driveEntity) {
        this.driveEntity = driveEntity;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
