package telnerex.msgs.web.Api;

import java.util.ArrayList;
import java.util.List;

public class GetStoragePoolListResp {

    private List<StoragePoolInfo> storagePoolList;

    public List<StoragePoolInfo> getStoragePoolList() {
        if (storagePoolList == null) {
            storagePoolList = new ArrayList<>();
        }
        return storagePoolList;
    }
}
