/*
 * Describes one tape library together with its drives, and offers getters only. Missing ids read
 * as 0, and missing strings are replaced with "" on first read. The drive list is created empty
 * and returned live, so drives added through it stay in the object.
 */
package telnerex.msgs.web.CVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class EZTapeLibrary extends Message {

    private String description;
    private Integer libraryId;
    private String libraryName;
    private String objectAddress;
    private Integer iconId;
    private List<EZTapeDrive> drives;

    public String getDescription() {
        if (description == null) {
            description = "";
        }
        return description;
    }

    public int getLibraryId() {
        return libraryId == null ? 0 : libraryId;
    }

    public String getLibraryName() {
        if (libraryName == null) {
            libraryName = "";
        }
        return libraryName;
    }

    public String getObjectAddress() {
        if (objectAddress == null) {
            objectAddress = "";
        }
        return objectAddress;
    }

    public int getIconId() {
        return iconId == null ? 0 : iconId;
    }

    /**
     * Holds the same EZTapeDrive type that EZConfigureTapeLibraryDrivesReq sends.
     */
    public List<EZTapeDrive> getDrives() {
        if (drives == null) {
            drives = new ArrayList<>();
        }
        return drives;
    }
}
