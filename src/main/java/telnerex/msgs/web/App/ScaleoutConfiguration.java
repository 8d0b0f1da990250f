package telnerex.msgs.web.App;

public class ScaleoutConfiguration {

    private ScaleoutConfigurationType configurationType;

    public void setConfigurationType(ScaleoutConfigurationType configurationType) {
        this.configurationType = configurationType;
    }
}
