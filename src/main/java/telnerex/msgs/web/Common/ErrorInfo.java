/*
 * Holds an error code, an error message and an error string. The getters fill in 0 or "" when a
 * field is empty.
 */
package telnerex.msgs.web.Common;

import telnerex.msgs.web.Message;

public class ErrorInfo extends Message {

    private Integer errorCode;
    private String errorMessage;
    private String errorString;

    /**
     * With create false, a missing code is returned as null and left untouched. With create true,
     * 0 is stored first and then returned.
     */
    public Integer getErrorCode(boolean create) {
        if (create && errorCode == null) {
            errorCode = 0;
        }
        return errorCode;
    }

    public int getErrorCode() {
        return getErrorCode(true);
    }

    public String getErrorMessage() {
        if (errorMessage == null) {
            errorMessage = "";
        }
        return errorMessage;
    }

    public String getErrorString() {
        if (errorString == null) {
            errorString = "";
        }
        return errorString;
    }
}
