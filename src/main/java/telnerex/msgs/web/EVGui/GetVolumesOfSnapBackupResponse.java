package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;

public class GetVolumesOfSnapBackupResponse {

    private List<GetVolumesOfSnapBackupEntry> listOfVolumes;

    public List<GetVolumesOfSnapBackupEntry> getListOfVolumes() {
        if (listOfVolumes == null) {
            listOfVolumes = new ArrayList<>();
        }
        return listOfVolumes;
    }
}
