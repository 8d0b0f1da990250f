/*
 * Pairs a vendor IdName with an association kind. Both setters store what they receive, null
 * included.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class MMSMGetVendorConfigListReq extends Message {

    private IdName vendor;
    private MMSMAssocType assocType;

    public void setVendor(IdName vendor) {
        this.vendor = vendor;
    }

    public void setAssocType(MMSMAssocType assocType) {
        this.assocType = assocType;
    }
}
