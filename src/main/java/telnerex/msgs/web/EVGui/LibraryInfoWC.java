package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;

public class LibraryInfoWC {

    private int libraryType;
    private int libraryVendorId;
    private List<DriveInfoWC> driveList;

    public int getLibraryType() {
        return libraryType;
    }

    public int getLibraryVendorId() {
        return libraryVendorId;
    }

    public List<DriveInfoWC> getDriveList() {
        if (driveList == null) {
            driveList = new ArrayList<>();
        }
        return driveList;
    }
}
