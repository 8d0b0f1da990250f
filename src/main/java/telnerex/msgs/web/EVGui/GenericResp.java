package telnerex.msgs.web.EVGui;

public class GenericResp {

    private Integer errorCode;
    private String errorMessage;

    public Integer getErrorCode(boolean create) {
        if (create && errorCode == null) {
            errorCode = 0;
        }
        return errorCode;
    }

    public String getErrorMessage(boolean create) {
        if (create && errorMessage == null) {
            errorMessage = "";
        }
        return errorMessage;
    }

    public String getErrorMessage() {
        return getErrorMessage(true);
    }
}
