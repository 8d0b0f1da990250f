/*
 * Holds a list of MMSMConfig entries. getConfigList(false) returns the stored list or null, while
 * the no-argument form and getConfigList(true) first create an empty ArrayList when none is set.
 */
package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class MMSMConfigs extends Message {

    private List<MMSMConfig> configList;

    public List<MMSMConfig> getConfigList(boolean create) {
        if (create && configList == null) {
            configList = new ArrayList<>();
        }
        return configList;
    }

    public List<MMSMConfig> getConfigList() {
        return getConfigList(true);
    }

    /**
     * Replaces the list reference; passing null puts the object back into the state where the
     * create flag decides the next read.
     */
    public void setConfigList(List<MMSMConfig> configList) {
        this.configList = configList;
    }
}
