package telnerex.msgs.web.Api;

import telnerex.msgs.web.Common.ErrorInfo;

public class GetResourcePoolListResp {

    private ErrorInfo error;

    public ErrorInfo getError() {
        if (error == null) {
            error = new ErrorInfo();
        }
        return error;
    }
}
