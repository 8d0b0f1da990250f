package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;

public class MMSMConfigs {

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

    public void setConfigList(List<MMSMConfig> configList) {
        this.configList = configList;
    }
}
