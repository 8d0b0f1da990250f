/*
 * Describes one tape drive by id, name, icon id, object address and description. None of the
 * getters returns null: a missing int reads as 0, and a missing string is replaced by "" and
 * stored, so the first read turns a null field into an empty string.
 */
package telnerex.msgs.web.CVGui;

import telnerex.msgs.web.Message;

public class EZTapeDrive extends Message {

    private String description;
    private Integer driveId;
    private String driveName;
    private Integer iconId;
    private String objectAddress;

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Reading does not store the 0, so the field stays null until setDriveId is called.
     */
    public int getDriveId() {
        return driveId == null ? 0 : driveId;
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
        return iconId == null ? 0 : iconId;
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
