/*
 * Wraps storage policy data; getStorage creates an empty one on first call and never returns null.
 */
package telnerex.web.dlo;

import telnerex.msgs.web.App.StoragePolicyInfoResp;

public class Profile {

    private StoragePolicyInfoResp storage;

    public StoragePolicyInfoResp getStorage() {
        if (storage == null) {
            storage = new StoragePolicyInfoResp();
        }
        return storage;
    }
}
