/*
 * Holds a list of GetSnapsOfSnapBackupEntry items. The getter creates an empty ArrayList on first
 * use and hands back that same list afterwards.
 */
package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class GetSnapsOfSnapBackupResponse extends Message {

    private List<GetSnapsOfSnapBackupEntry> listOfSnaps;

    public List<GetSnapsOfSnapBackupEntry> getListOfSnaps() {
        if (listOfSnaps == null) {
            listOfSnaps = new ArrayList<>();
        }
        return listOfSnaps;
    }
}
