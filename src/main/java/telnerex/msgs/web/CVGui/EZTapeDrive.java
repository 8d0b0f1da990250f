package telnerex.msgs.web.CVGui;

public class EZTapeDrive {

    private String description;
    private int driveId;
    private String driveName;
    private int iconId;
    private String objectAddress;

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDriveId() {
        return driveId;
    }

    public void setDriveId(int driveId) {
        this.driveId = driveId;
    }

    public String getDriveName() {
        if (driveName == null) {
            driveName = "";
        }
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

    public String getObjectAddress() {
        if (objectAddress == null) {
            objectAddress = "";
        }
        return objectAddress;
    }

    public void setObjectAddress(String objectAddress) {
        this.objectAddress = objectAddress;
    }
}
