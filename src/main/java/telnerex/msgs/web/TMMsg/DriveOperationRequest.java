package telnerex.msgs.web.TMMsg;

public class DriveOperationRequest {

    private DriveOpertationType driveOperationType;
    private int driveId;

    public void setDriveOperationType(DriveOpertationType driveOperationType) {
        this.driveOperationType = driveOperationType;
    }

    public void setDriveId(int driveId) {
        this.driveId = driveId;
    }
}
