/*
 * Holds one MMConfigurationLockType. The setter stores its argument as given, so passing null
 * leaves no mode chosen.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class MMConfigurationLockUnlock extends Message {

    private MMConfigurationLockType lockType;

    public void setLockType(MMConfigurationLockType lockType) {
        this.lockType = lockType;
    }
}
