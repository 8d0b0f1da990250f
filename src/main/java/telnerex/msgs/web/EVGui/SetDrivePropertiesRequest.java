package telnerex.msgs.web.EVGui;

public class SetDrivePropertiesRequest {

    private DriveProperties driveProperties;

    public void setDriveProperties(DriveProperties driveProperties) {
        this.driveProperties = driveProperties;
    }
}
