/*
 * Describes one array: control host, name and vendor as IdName values, credentials, description,
 * array type, info type, enabled flag and offline reason. The getters treat unset fields in
 * different ways. Strings and IdName values are created on first read and then kept, the enabled
 * flag reads as false, and the credential and the two enum getters return whatever is stored,
 * possibly null.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Common.UserPassword;
import telnerex.msgs.web.Message;

public class MMSMArrayInfo extends Message {

    private String ctrlHostName;
    private IdName arrayName;
    private UserPassword userPswd;
    private IdName vendor;
    private String description;
    private MMSMArrayType arrayType;
    private MMSMArrayInfoType arrayInfoType;
    private Boolean isEnabled;
    private String offlineReason;

    public String getCtrlHostName() {
        if (ctrlHostName == null) {
            ctrlHostName = "";
        }
        return ctrlHostName;
    }

    public IdName getArrayName() {
        if (arrayName == null) {
            arrayName = new IdName();
        }
        return arrayName;
    }

    public void setArrayName(IdName arrayName) {
        this.arrayName = arrayName;
    }

    /**
     * Unlike the other object getters here, this creates nothing, so callers must handle a null
     * result.
     */
    public UserPassword getUserPswd() {
        return userPswd;
    }

    public void setUserPswd(UserPassword userPswd) {
        this.userPswd = userPswd;
    }

    public IdName getVendor() {
        if (vendor == null) {
            vendor = new IdName();
        }
        return vendor;
    }

    public void setVendor(IdName vendor) {
        this.vendor = vendor;
    }

    public String getDescription() {
        if (description == null) {
            description = "";
        }
        return description;
    }

    /**
     * Returns the stored value directly, so an unset type reads as null.
     */
    public MMSMArrayType getArrayType() {
        return arrayType;
    }

    public MMSMArrayInfoType getArrayInfoType() {
        return arrayInfoType;
    }

    /**
     * A null Boolean reads as false, so an unset flag and a disabled one look the same.
     */
    public boolean getIsEnabled() {
        return isEnabled != null && isEnabled;
    }

    public String getOfflineReason() {
        if (offlineReason == null) {
            offlineReason = "";
        }
        return offlineReason;
    }
}
