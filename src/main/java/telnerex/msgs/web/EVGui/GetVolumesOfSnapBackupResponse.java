/*
 * Holds a list of GetVolumesOfSnapBackupEntry items. It is created empty on first access and
 * returned live afterwards, so callers can add volumes in place.
 */
package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class GetVolumesOfSnapBackupResponse extends Message {

    private List<GetVolumesOfSnapBackupEntry> listOfVolumes;

    public List<GetVolumesOfSnapBackupEntry> getListOfVolumes() {
        if (listOfVolumes == null) {
            listOfVolumes = new ArrayList<>();
        }
        return listOfVolumes;
    }
}
