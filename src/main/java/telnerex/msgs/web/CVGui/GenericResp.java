/*
 * Response with an error code and a message. An unset code reads as 0, but the message can come
 * back null.
 */
package telnerex.msgs.web.CVGui;

import telnerex.msgs.web.Message;

public class GenericResp extends Message {

    private Integer errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode == null ? 0 : errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
