/*
 * Response holding a list of storage pools; the getter creates and keeps an empty ArrayList on
 * first call, so callers can add to the returned list directly.
 */
package telnerex.msgs.web.Api;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class GetStoragePoolListResp extends Message {

    private List<StoragePoolInfo> storagePoolList;

    public List<StoragePoolInfo> getStoragePoolList() {
        if (storagePoolList == null) {
            storagePoolList = new ArrayList<>();
        }
        return storagePoolList;
    }
}
