/*
 * Holds copy, app, client and user ids as Long fields. Each setter accepts a boxed value, so any
 * id can be cleared again by passing null.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class MMSMGetArrayListReq extends Message {

    private Long copyId;
    private Long appId;
    private Long clientId;
    private Long userId;

    public void setCopyId(Long copyId) {
        this.copyId = copyId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
