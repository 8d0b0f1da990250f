package telnerex.msgs.web.App;

import telnerex.msgs.web.Common.ErrorInfo;

public class CreateStoragePolicyCopyResp {

    private ErrorInfo error;

    public ErrorInfo getError() {
        if (error == null) {
            error = new ErrorInfo();
        }
        return error;
    }
}
