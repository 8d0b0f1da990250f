/*
 * Wraps one ErrorInfo, which is created on the first getError call and then reused, so the getter
 * never returns null.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Common.ErrorInfo;
import telnerex.msgs.web.Message;

public class MMDevicePathInfoResp extends Message {

    private ErrorInfo error;

    public ErrorInfo getError() {
        if (error == null) {
            error = new ErrorInfo();
        }
        return error;
    }
}
