package telnerex.msgs.web.CVGui;

import java.util.List;

public class EZConfigureTapeLibraryDrivesReq {

    private List<EZTapeDrive> driveList;

    public void setDriveList(List<EZTapeDrive> driveList) {
        this.driveList = driveList;
    }
}
