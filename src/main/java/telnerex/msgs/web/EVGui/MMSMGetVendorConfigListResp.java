package telnerex.msgs.web.EVGui;

public class MMSMGetVendorConfigListResp {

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
