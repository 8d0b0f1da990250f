/*
 * Request carrying a list of tape drives. The setter stores the given list reference as it is.
 */
package telnerex.msgs.web.CVGui;

import java.util.List;
import telnerex.msgs.web.Message;

public class EZConfigureTapeLibraryDrivesReq extends Message {

    private List<EZTapeDrive> driveList;

    public void setDriveList(List<EZTapeDrive> driveList) {
        this.driveList = driveList;
    }
}
