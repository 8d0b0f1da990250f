package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;

public class GetSnapsOfSnapBackupResponse {

    private List<GetSnapsOfSnapBackupEntry> listOfSnaps;

    public List<GetSnapsOfSnapBackupEntry> getListOfSnaps() {
        if (listOfSnaps == null) {
            listOfSnaps = new ArrayList<>();
        }
        return listOfSnaps;
    }
}
