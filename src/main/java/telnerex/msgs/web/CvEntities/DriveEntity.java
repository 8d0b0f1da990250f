package telnerex.msgs.web.CvEntities;

public class DriveEntity {

    private int driveId;

    public void setDriveId(int driveId) {
        this.driveId = driveId;
    }
}
