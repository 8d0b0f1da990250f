package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.CvEntities.DriveEntity;

public class DriveProperties {

    private DriveEntity driveEntity;
    private int attribute;
    private int status;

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
