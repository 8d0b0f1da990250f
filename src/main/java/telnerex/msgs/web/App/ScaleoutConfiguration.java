/*
 * Message holding one scale-out configuration type, null until setConfigurationType runs.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class ScaleoutConfiguration extends Message {

    private ScaleoutConfigurationType configurationType;

    public void setConfigurationType(ScaleoutConfigurationType configurationType) {
        this.configurationType = configurationType;
    }
}
