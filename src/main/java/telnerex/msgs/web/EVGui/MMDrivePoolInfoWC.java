package telnerex.msgs.web.EVGui;

public class MMDrivePoolInfoWC {

    private int mediaAgentId;
    private int drivePoolId;

    public int getMediaAgentId() {
        return mediaAgentId;
    }

    public int getDrivePoolId() {
        return drivePoolId;
    }
}
