package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Common.ErrorInfo;

public class MMDevicePathInfoResp {

    private ErrorInfo error;

    public ErrorInfo getError() {
        if (error == null) {
            error = new ErrorInfo();
        }
        return error;
    }
}
