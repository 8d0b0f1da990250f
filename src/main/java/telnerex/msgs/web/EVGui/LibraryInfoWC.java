/*
 * Describes a library by its type, its vendor id and its drives. The int getters turn an unset
 * field into 0, so 0 cannot be told apart from missing; the drive list is created empty on first
 * access and then shared live.
 */
package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class LibraryInfoWC extends Message {

    private Integer libraryType;
    private Integer libraryVendorId;
    private List<DriveInfoWC> driveList;

    public int getLibraryType() {
        return libraryType == null ? 0 : libraryType;
    }

    public int getLibraryVendorId() {
        return libraryVendorId == null ? 0 : libraryVendorId;
    }

    public List<DriveInfoWC> getDriveList() {
        if (driveList == null) {
            driveList = new ArrayList<>();
        }
        return driveList;
    }
}
