/*
 * Carries an error code and an error message whose getters take a create flag. With true, a null
 * field is first set to 0 or the empty string; with false, the stored value is returned, possibly
 * null.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class GenericResp extends Message {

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

    /**
     * Delegates with create set to true, so this overload never returns null.
     */
    public String getErrorMessage() {
        return getErrorMessage(true);
    }
}
