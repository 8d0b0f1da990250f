/*
 * Bundles an ErrorInfo with a list of IdName proxy-host entries. Each getter creates its value
 * lazily, a new ErrorInfo or an empty ArrayList, and returns that same instance on later calls, so
 * neither getter returns null.
 */
package telnerex.msgs.web.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Common.ErrorInfo;
import telnerex.msgs.web.Message;

public class GetProxyHostResp extends Message {

    private ErrorInfo error;
    private List<IdName> proxyHost;

    public ErrorInfo getError() {
        if (error == null) {
            error = new ErrorInfo();
        }
        return error;
    }

    public List<IdName> getProxyHost() {
        if (proxyHost == null) {
            proxyHost = new ArrayList<>();
        }
        return proxyHost;
    }
}
