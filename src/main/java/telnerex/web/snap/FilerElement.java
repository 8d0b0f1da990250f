package telnerex.web.snap;

import telnerex.msgs.web.Common.UserPassword;
import telnerex.msgs.web.EVGui.IdName;
import telnerex.msgs.web.EVGui.MMSMArrayType;
import telnerex.msgs.web.EVGui.MMSMAssocType;

public class FilerElement {

	private String hostname;
	private String arrayId;

	private IdName snapEngineIdName;
    
	private UserPassword userPassword;
	private long controlId;

	/**
	 * @return the copyId
	 */
	public int getCopyId() {
		return copyId;
	}
	/**
	 * @param copyId the copyId to set
	 */
	public void setCopyId(int copyId) {
		this.copyId = copyId;
	}
	
	/**
	 * @return the appId
	 */
	public int getAppId() {
		return appId;
	}
	/**
	 * @param appId the appId to set
	 */
	public void setAppId(int appId) {
		this.appId = appId;
	}
	/**
	 * @return the clientId
	 */
	public int getClientId() {
		return clientId;
	}
	/**
	 * @param clientId the clientId to set
	 */
	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	/**
	 * Public field that starts false. setUserPassword does not change it; only a direct assignment
	 * does.
	 */
	public boolean passwordEdited = false;
		
	protected String description       = null;
	protected String deviceGroupName   = null;
	protected Long   options           = null;

	private String snapVendorName;
	
	private Long flags 	 = null;

	/**
	 * Array status.
	 */
	private boolean arrayStatus;
	
	/**
	 * Offline reason.
	 */
	private String offlineReason;
	
	/**
	 * @return the offlineReason
	 */
	public String getOfflineReason() {
		return offlineReason;
	}

	/**
	 * @param offlineReason the offlineReason to set
	 */
	public void setOfflineReason(String offlineReason) {
		this.offlineReason = offlineReason;
	}

	/**
	 * @return the arrayStatus
	 */
	public boolean isArrayStatus() {
		return arrayStatus;
	}

	/**
	 * @param arrayStatus the arrayStatus to set
	 */
	public void setArrayStatus(boolean arrayStatus) {
		this.arrayStatus = arrayStatus;
	}

	/**
	 * @return the hostname
	 */
	public String getHostname() {
		return hostname;
	}

	/**
	 * @param hostname the hostname to set
	 */
	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	/**
	 * @return the arrayId
	 */
	public String getArrayId() {
		return arrayId;
	}

	/**
	 * @param arrayId the arrayId to set
	 */
	public void setArrayId(String arrayId) {
		this.arrayId = arrayId;
	}

	/**
	 * @return the snapEngineIdName
	 */
	public IdName getSnapEngineIdName() {
		return snapEngineIdName;
	}

	/**
	 * @param snapEngineIdName the snapEngineIdName to set
	 */
	public void setSnapEngineIdName(IdName snapEngineIdName) {
		this.snapEngineIdName = snapEngineIdName;
	}

	public String getSnapVendorName() {
		return snapVendorName;
	}

	public void setSnapVendorName(String vendorName) {
		this.snapVendorName = vendorName;
	}

	/**
	 * @return the userPassword
	 */
	public UserPassword getUserPassword() {
		return userPassword;
	}

	/**
	 * @param userPassword the userPassword to set
	 */
	public void setUserPassword(UserPassword userPassword) {
		this.userPassword = userPassword;
	}

	/**
	 * @return the controlId
	 */
	public long getControlId() {
		return controlId;
	}

	/**
	 * @param controlId the controlId to set
	 */
	public void setControlId(long controlId) {
		this.controlId = controlId;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the deviceGroupName
	 */
	public String getDeviceGroupName() {
		// Replaces a null name with an empty string and keeps it, so after the first call this
		// field is never null.
		if(deviceGroupName ==null) {
			deviceGroupName = "";
		}
		return deviceGroupName;
	}

	/**
	 * @param deviceGroupNameTmp the deviceGroupName to set
	 */
	public void setDeviceGroupName(String deviceGroupNameTmp) {
		// A null argument is ignored and the earlier name stays. Once set, the name cannot be
		// cleared back to null through this setter.
		if(deviceGroupNameTmp !=null) {
			deviceGroupName = new String(deviceGroupNameTmp);
		}
	}

	/**
	 * @return the options
	 */
	public long getOptions() {
		// Options that were never set read as 0. The getter stores that 0, so later reads see the
		// same value.
		if(options == null) {
			options = new Long(0L);
		}
		return options;
	}

	/**
	 * @param options the options to set
	 */
	public void setOptions(long options) {
		this.options = new Long(options);
	}

	/**
	 * @return the flags
	 */
	public long getFlags() {
		// Uses the same lazy default as getOptions: flags that were never set read as 0.
		if(flags ==null) {
			flags = new Long(0L);
		}
		return flags;
	}

	/**
	 * @param flags the flags to set
	 */
	public void setFlags(long flags) {
		this.flags = new Long(flags);
	}
	
	/**
	 * 
	 * @return flags is Server Type DFM type or not.
	 */
	public boolean isDFMServer() {

		// Reads the field directly rather than through getFlags, so unset flags give false. Bit
		// 0x1 matches ARRAY_MNGMT_USE_ONLY_FROM_NETAPP_ISDFM. For example, flags 3 makes both
		// isDFMServer and isPrimary true, while flags 2 makes only isPrimary true.
		if( (flags != null) && ((flags.longValue() & 1L) == 1L) ) {
			return true;
		}
		return false;
	}
	
	/**
	 * Decides from arrayType, not from flags, so the answer can differ from isDFMServer. A null
	 * arrayType gives false.
	 */
	public boolean isDFMServerXML() {
		if(arrayType !=null && arrayType ==  MMSMArrayType.MMSM_ART_DFM) {
			return true;
		}
		return false;
	}
	
	public boolean isPrimary() {
		// Bit 0x2 matches ARRAY_MNGMT_USE_ONLY_FROM_NETAPP_ISPRIMARY. Unset flags give false.
		if( (flags != null) && ((flags.longValue() & 2L) == 2L) ) {
			return true;
		}
		return false;
	}

	/**
	 * The device-group constants and the NETAPP constants share the values 1 and 2. Which meaning
	 * a bit has depends on the value it is tested against.
	 */
	public static final int ARRAY_MNGMT_USE_ONLY_FROM_DEVICE_GROUP = 0x00000001;

	public static final int ARRAY_MNGMT_DISABLE_DEVICE_GROUP = 0x00000002;

	public static final int ARRAY_MNGMT_USE_ONLY_FROM_NETAPP_ISDFM = 0x00000001;
	public static final int ARRAY_MNGMT_USE_ONLY_FROM_NETAPP_ISPRIMARY = 0x00000002;

    private int copyId = 0;
    private int appId = 0;
    private int clientId = 0;

	public MMSMAssocType getAssocType() {
		return assocType;
	}

	public void setAssocType(MMSMAssocType assocType) {
		this.assocType = assocType;
	}

	public MMSMArrayType getArrayType() {
		return arrayType;
	}

	public void setArrayType(MMSMArrayType arrayType) {
		this.arrayType = arrayType;
	}

	public boolean isAssociated() {
		return associated;
	}

	public void setAssociated(boolean associated) {
		this.associated = associated;
	}

	private boolean associated;
	private MMSMArrayType arrayType; /// Array type
	private MMSMAssocType assocType; /// assoc type
}
