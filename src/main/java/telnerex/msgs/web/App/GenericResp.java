/*
 * Response with an error code and message whose getters never return null: a missing code reads as
 * 0, and a missing message becomes a stored empty string.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class GenericResp extends Message {

    private Long errorCode;
    private String errorMessage;

    public long getErrorCode() {
        return errorCode == null ? 0 : errorCode;
    }

    public String getErrorMessage() {
        if (errorMessage == null) {
            errorMessage = "";
        }
        return errorMessage;
    }
}
