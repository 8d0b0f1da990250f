package telnerex.msgs.web.EVGui;

public class MMSMGetVendorConfigListReq {

    private IdName vendor;
    private MMSMAssocType assocType;

    public void setVendor(IdName vendor) {
        this.vendor = vendor;
    }

    public void setAssocType(MMSMAssocType assocType) {
        this.assocType = assocType;
    }
}
