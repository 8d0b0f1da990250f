package telnerex.msgs.web.CvEntities;

public class DrivePoolEntity {

    private int drivePoolId;

    public void setDrivePoolId(int drivePoolId) {
        this.drivePoolId = drivePoolId;
    }
}
