package telnerex.msgs.web.EVGui;

public class GetDriveInfoWCResp {

    private DriveInfoWC driveInfo;

    public DriveInfoWC getDriveInfo() {
        if (driveInfo == null) {
            driveInfo = new DriveInfoWC();
        }
        return driveInfo;
    }
}
