/*
 * Wraps one DriveProperties; the setter keeps the caller's instance as is.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class SetDrivePropertiesRequest extends Message {

    private DriveProperties driveProperties;

    public void setDriveProperties(DriveProperties driveProperties) {
        this.driveProperties = driveProperties;
    }
}
