package telnerex.msgs.web.CVGui;

import java.util.ArrayList;
import java.util.List;

public class EZTapeLibrary {

    private String description;
    private int libraryId;
    private String libraryName;
    private String objectAddress;
    private int iconId;
    private List<EZTapeDrive> drives;

    public String getDescription() {
        if (description == null) {
            description = "";
        }
        return description;
    }

    public int getLibraryId() {
        return libraryId;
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
        return iconId;
    }

    public List<EZTapeDrive> getDrives() {
        if (drives == null) {
            drives = new ArrayList<>();
        }
        return drives;
    }
}
