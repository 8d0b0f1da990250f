/*
 * Mutable bean for one drive: the library it belongs to, its own id and names, an icon id, an
 * object address and a type, each set separately with no checks. Every field but libraryName and
 * type has a getter; those two can only be set here.
 */
package telnerex.web.storage.LD;

/**
 * A tape drive as the tape pages show it and send it back for configuration.
 */
class DriveInfo {

    private int libraryId;
    private String libraryName;
    private String displayName;
    /**
     * Identifies the drive itself, while libraryId names its library; TapeInfo carries the same
     * libraryId field.
     */
    private int driveId;
    private String driveName;
    private int iconId;
    private String objAddress;
    private String type;

    public int getLibraryId() {
        return libraryId;
    }

    public void setLibraryId(int libraryId) {
        this.libraryId = libraryId;
    }

    public void setLibraryName(String libraryName) {
        this.libraryName = libraryName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getDriveId() {
        return driveId;
    }

    public void setDriveId(int driveId) {
        this.driveId = driveId;
    }

    public String getDriveName() {
        return driveName;
    }

    public void setDriveName(String driveName) {
        this.driveName = driveName;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getObjAddress() {
        return objAddress;
    }

    public void setObjAddress(String objAddress) {
        this.objAddress = objAddress;
    }

    public void setType(String type) {
        this.type = type;
    }
}
