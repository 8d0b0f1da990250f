/*
 * Names an array, a vendor and an association kind, plus copy, app and client ids. The array
 * IdName is created on the first getArray call so callers can fill it in place; the other fields
 * are set only through their setters.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class MMSMGetArrayDetailsReq extends Message {

    private IdName array;
    private IdName vendor;
    private MMSMAssocType assocType;
    private Long copyId;
    private Long appId;
    private Long clientId;

    public IdName getArray() {
        if (array == null) {
            array = new IdName();
        }
        return array;
    }

    public void setVendor(IdName vendor) {
        this.vendor = vendor;
    }

    public void setAssocType(MMSMAssocType assocType) {
        this.assocType = assocType;
    }

    /**
     * Takes a boxed Long, so null can be passed to leave the copy id unset.
     */
    public void setCopyId(Long copyId) {
        this.copyId = copyId;
    }

    /**
     * Also takes a Long, so null is accepted and stored as is.
     */
    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }
}
