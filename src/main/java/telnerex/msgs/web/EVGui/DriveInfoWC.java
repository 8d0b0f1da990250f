package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;

public class DriveInfoWC {

    private int driveId;
    private List<MMDrivePoolInfoWC> drivePoolList;

    public int getDriveId() {
        return driveId;
    }

    public List<MMDrivePoolInfoWC> getDrivePoolList() {
        if (drivePoolList == null) {
            drivePoolList = new ArrayList<>();
        }
        return drivePoolList;
    }
}
