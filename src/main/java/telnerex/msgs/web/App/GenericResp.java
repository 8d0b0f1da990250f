package telnerex.msgs.web.App;

public class GenericResp {

    private long errorCode;
    private String errorMessage;

    public long getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        if (errorMessage == null) {
            errorMessage = "";
        }
        return errorMessage;
    }
}
