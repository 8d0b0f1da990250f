/*
 * Wraps one MMConfigurationLockUnlock. The setter keeps the caller's instance, so later changes to
 * that object show up in this request.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class MMConfigurationLockUnlockReq extends Message {

    private MMConfigurationLockUnlock configLockUnlock;

    public void setConfigLockUnlock(MMConfigurationLockUnlock configLockUnlock) {
        this.configLockUnlock = configLockUnlock;
    }
}
