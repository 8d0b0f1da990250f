/*
 * Response message whose error info is created empty on first read, so getError never returns
 * null.
 */
package telnerex.msgs.web.Api;

import telnerex.msgs.web.Common.ErrorInfo;
import telnerex.msgs.web.Message;

public class GetResourcePoolDetailsResp extends Message {

    private ErrorInfo error;

    public ErrorInfo getError() {
        if (error == null) {
            error = new ErrorInfo();
        }
        return error;
    }
}
