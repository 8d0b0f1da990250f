/*
 * Wraps an MMSMConfigs. getConfigs(false) returns it or null, while getConfigs() and
 * getConfigs(true) create and keep a new instance when none is stored.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class MMSMGetVendorConfigListResp extends Message {

    private MMSMConfigs configs;

    public MMSMConfigs getConfigs(boolean create) {
        if (create && configs == null) {
            configs = new MMSMConfigs();
        }
        return configs;
    }

    public MMSMConfigs getConfigs() {
        return getConfigs(true);
    }
}
