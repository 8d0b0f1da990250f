/*
 * Maps web request URLs to storage administration work: disk, cloud and RP store libraries, mount
 * paths and the media agent device paths that reach them, tape libraries and drives, storage
 * pools, media agent properties, and NFS or network stores. Each handler turns request parameters
 * into the message objects the backend expects and passes them to the injected StorageService. A
 * few handlers instead use EntityService or ClientService, and each returns the service result or
 * nothing. The handlers keep no state between calls; apart from the logger, they share only the
 * injected services and the constants used to build cloud login names. Most of the logic lies in
 * packing server, credential and proxy into one login string, combining media agent access flags,
 * wrapping drive jobs in task requests, and filtering or sorting media agent and library lists.
 */
package telnerex.web.storage.LD;

import telnerex.cte.net.IdNameItem;
import telnerex.msgs.web.Api.StoragePoolInfo;
import telnerex.msgs.web.App.CloudVMPowerManagementInfo;
import telnerex.msgs.web.App.CreatePseudoClientRequest;
import telnerex.msgs.web.App.DiskOperationType;
import telnerex.msgs.web.App.EdgeDriveIndexServerDiscoverResp;
import telnerex.msgs.web.App.GetEdgeDriveSystemUsersResp;
import telnerex.msgs.web.App.GetMediaAgentsResponse;
import telnerex.msgs.web.App.GetNFSCacheInformationResp;
import telnerex.msgs.web.App.GetPointInTimeViewsResponse;
import telnerex.msgs.web.App.GetSubClientPropertiesResponse;
import telnerex.msgs.web.App.IndexLogsCacheInfo;
import telnerex.msgs.web.App.MetallicLicense;
import telnerex.msgs.web.App.MetallicReplication;
import telnerex.msgs.web.App.MetallicStorageClass;
import telnerex.msgs.web.App.NFSCacheInformation;
import telnerex.msgs.web.App.NFSShares;
import telnerex.msgs.web.App.ScaleoutConfigurationType;
import telnerex.msgs.web.App.ScaleoutOperationType;
import telnerex.msgs.web.App.SetMediaAgentPropertiesReq;
import telnerex.msgs.web.App.SetMediaAgentPropertiesResp;
import telnerex.msgs.web.App.Storage;
import telnerex.msgs.web.App.StorageDevice;
import telnerex.msgs.web.App.StorageSubType;
import telnerex.msgs.web.App.StorageType;
import telnerex.msgs.web.App.UpdateNFSCacheInformationReq;
import telnerex.msgs.web.App.UpdateNFSCacheInformationResp;
import telnerex.msgs.web.App.UpdateStoragePolicyReq;
import telnerex.msgs.web.App.UserStoragePolicyMsg;
import telnerex.msgs.web.App.setPointInTimeViewsRequest;
import telnerex.msgs.web.App.setPointInTimeViewsResponse;
import telnerex.msgs.web.CVGui.EZTapeDrive;
import telnerex.msgs.web.CVGui.EZTapeLibrary;
import telnerex.msgs.web.CVGui.GenericResp;
import telnerex.msgs.web.CvEntities.CVDate;
import telnerex.msgs.web.CvEntities.ClientEntity;
import telnerex.msgs.web.CvEntities.CredentialEntity;
import telnerex.msgs.web.CvEntities.DriveEntity;
import telnerex.msgs.web.CvEntities.DrivePoolEntity;
import telnerex.msgs.web.CvEntities.EntityType;
import telnerex.msgs.web.CvEntities.LibraryEntity;
import telnerex.msgs.web.CvEntities.MediaAgentEntity;
import telnerex.msgs.web.CvEntities.MediaEntity;
import telnerex.msgs.web.CvEntities.MediaSideEntity;
import telnerex.msgs.web.CvEntities.RegionEntity;
import telnerex.msgs.web.CvEntities.StoragePolicyEntity;
import telnerex.msgs.web.CvEntities.StoragePoolEntity;
import telnerex.msgs.web.EVGui.ConfigureStorageLibraryReq;
import telnerex.msgs.web.EVGui.DDBInformation;
import telnerex.msgs.web.EVGui.DriveInfoWC;
import telnerex.msgs.web.EVGui.DriveProperties;
import telnerex.msgs.web.EVGui.GetCloudVMManagementInfoResp;
import telnerex.msgs.web.EVGui.IdName;
import telnerex.msgs.web.EVGui.IntervalWindow;
import telnerex.msgs.web.EVGui.LibraryInfoWC;
import telnerex.msgs.web.EVGui.MAInfo;
import telnerex.msgs.web.EVGui.MMDevicePathInfo;
import telnerex.msgs.web.EVGui.MMDrivePoolInfoWC;
import telnerex.msgs.web.EVGui.MediaAgentInfoWC;
import telnerex.msgs.web.EVGui.MountPathInfoWC;
import telnerex.msgs.web.EVGui.RPStoreLibraryResp;
import telnerex.msgs.web.EVGui.SetCloudVMManagementInfoReq;
import telnerex.msgs.web.EVGui.SetDrivePropertiesRequest;
import telnerex.msgs.web.EVGui.SetTapeLibraryPropertiesRequest;
import telnerex.msgs.web.EVGui.StorageLibraryInfo;
import telnerex.msgs.web.EVGui.StoragePoolDetails;
import telnerex.msgs.web.EVGui.TapeLibraryProperties;
import telnerex.msgs.web.EVGui.scaleOutStoragePoolResp;
import telnerex.msgs.web.TMMsg.AdminOption;
import telnerex.msgs.web.TMMsg.CreateTaskReq;
import telnerex.msgs.web.TMMsg.DriveOperationRequest;
import telnerex.msgs.web.TMMsg.DriveOpertationType;
import telnerex.msgs.web.TMMsg.ExportOptions;
import telnerex.msgs.web.TMMsg.GetInfoForValidateDriveResponse;
import telnerex.msgs.web.TMMsg.JobOption;
import telnerex.msgs.web.TMMsg.LibraryOperationRequest;
import telnerex.msgs.web.TMMsg.LibraryOperationResponse;
import telnerex.msgs.web.TMMsg.LibraryOperationType;
import telnerex.msgs.web.TMMsg.LibraryOption;
import telnerex.msgs.web.TMMsg.LibraryType;
import telnerex.msgs.web.TMMsg.SubTask;
import telnerex.msgs.web.TMMsg.SubTaskInfo;
import telnerex.msgs.web.TMMsg.SubTaskType;
import telnerex.msgs.web.TMMsg.Task;
import telnerex.msgs.web.TMMsg.TaskInfo;
import telnerex.msgs.web.TMMsg.TaskOperationType;
import telnerex.msgs.web.TMMsg.TaskType;
import telnerex.msgs.web.TMMsg.ValidateDrive;
import telnerex.web.common.OSTypesUtil;
import telnerex.web.commonForAllAgents.ClientService;
import static telnerex.web.core.RequestMethod.DELETE;
import static telnerex.web.core.RequestMethod.GET;
import static telnerex.web.core.RequestMethod.POST;
import telnerex.web.core.ann.MultiRequestHandler;
import telnerex.web.core.ann.ReqParam;
import telnerex.web.core.ann.ReqParamObject;
import telnerex.web.core.ann.RequestHandlerMethod;
import telnerex.web.core.ann.RespBody;
import telnerex.web.entity.EntityService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each public handler is bound by the url in its RequestHandlerMethod annotation. Parameters
 * marked required = false carry a defaultVal that the bodies depend on, such as empty strings
 * checked with isEmpty and zero ids treated as "not chosen".
 */
@MultiRequestHandler
public class StorageController {

    /**
     * Used only in addMountPath, to log the library the service created.
     */
    private static Logger logger = LoggerFactory.getLogger(StorageController.class);
    /**
     * The backend gateway for almost every handler; handlers only assemble requests and leave all
     * persistence and validation to it.
     */
    @Inject
    private StorageService storageService;

    /**
     * Used only by getStorageDeviceDetailsForSubclient, to load a subclient's properties.
     */
    @Inject
    private EntityService entityService;
    /**
     * Used only by deleteClient, to release the client's license before the store itself is
     * deleted.
     */
    @Inject
    private ClientService clientService;

    /**
     * Release id threshold for GetMAListForStoragePool: 1 << 4 is 16, so agents reporting release
     * 15 are dropped and those reporting 16 or more are kept.
     */
    public static final int VER11_0 = (1 << 4);

    /**
     * These markers are appended to a cloud login name when a saved credential is chosen
     * (credentialId > 0). dummyCredentialIDUserName is used for Microsoft_Azure with a non-default
     * authType, and dummyCredentialUserName in the other cases. The password then carries
     * dummyCredentialPassword instead of anything the user typed. Add and edit both rely on these
     * values.
     */
    public static final String dummyCredentialIDUserName = "__CVCREDID__";
	public static final String dummyCredentialUserName = "__CVCRED__";
	public static final String dummyCredentialPassword = "987654321";

    /**
     * Creates or edits an RP store depending on isEdit; libraryId only matters for edits and
     * defaults to 0. Login name and password default to empty strings and mediaAgentId to 0. Note
     * the reordering: the service takes libraryName after mediaAgentId, not first as it arrives
     * here.
     */
    @RequestHandlerMethod(url = "addOrEditRPStore.do", requestMethod = POST)
    @RespBody
    public RPStoreLibraryResp addRPStore(@ReqParam String libraryName, @ReqParam String mountPath, @ReqParam(required = false, defaultVal = "") String loginName, @ReqParam(required = false, defaultVal = "") String password, @ReqParam(required = false, defaultVal = "0") int mediaAgentId,
            @ReqParam boolean isEdit, @ReqParam(required = false, defaultVal = "0") int libraryId, @ReqParam int maxThreshold, @ReqParamObject(objectType = ReqParamObject.ObjectType.JSON) IntervalWindow intervalWindow) {
        return storageService.addOrEditRPStore(mountPath, loginName, password, mediaAgentId, libraryName, isEdit, libraryId, maxThreshold, intervalWindow);
    }

    @RequestHandlerMethod(url = "rpStore.do", requestMethod = GET)
    @RespBody
    public RPStoreLibraryResp getRPStore(@ReqParam int libraryId) {
        return storageService.getRPStoreDetail(libraryId);
    }

    /**
     * Builds one StorageLibraryInfo from the form. Depending on action, it creates a library
     * (newDiskLib, newCloudLib) or adds a mount path to an existing one (addMP, addCloudMP);
     * matching ignores case, and any other action builds the request but sends nothing. Cloud
     * actions pack server, credential and proxy into one login name. Optional numbers default to
     * 0, except mediaAgentId, which defaults to 2; the two Metallic region names default to the
     * string "0".
     */
    @RequestHandlerMethod(url = "addDiskOrCloudLibrary.do", requestMethod = POST)
    public void addMountPath(@ReqParam String mountPath, @ReqParam(required = false, defaultVal = "") String loginName, @ReqParam(required = false, defaultVal = "") String password, @ReqParam(required = false, defaultVal = "") String serverName,
            @ReqParam(required = false, defaultVal = "") String proxyUserName, @ReqParam(required = false, defaultVal = "") String proxyPassword, @ReqParam(required = false, defaultVal = "") String proxyAddress, @ReqParam(required = false, defaultVal = "0") int proxyPort,
            @ReqParam(required = false, defaultVal = "0") int serverType, @ReqParam(required = false, defaultVal = "0") int authType, @ReqParam(required = false, defaultVal = "") String mountPathId, @ReqParam(required = false, defaultVal = "2") int mediaAgentId,
            @ReqParam String libraryName, @ReqParam String action, @ReqParam(required = false) String dedupPath, @ReqParam(required = false) String storagePoolName,
            @ReqParam(required = false, defaultVal = "0") int credentialId, @ReqParam(required = false, defaultVal = "") String credentialName, @ReqParam(required = false, defaultVal = "0") int metallicLicense,
            @ReqParam(required = false, defaultVal = "0") String metallicRegionName, @ReqParam(required = false, defaultVal = "0") String metallicRegionDisplayName, @ReqParam(required = false, defaultVal = "0") int metallicStorageClass,
            @ReqParam(required = false, defaultVal = "0") int metallicReplication, @ReqParam(required = false, defaultVal = "0") int distributedStorageId) {
        StorageLibraryInfo lib = new StorageLibraryInfo();
        // Kept as an int flag, 0 or 1, because StorageLibraryInfo takes it that way.
        int isCloud = 0;

        // This name may be replaced with the suffixed form below; the unsuffixed parameter is
        // still used for the storage pool.
        lib.setLibraryName(libraryName);
        lib.setMountPath(mountPath);
        lib.setMediaAgentId(mediaAgentId);

        // An id of 0 means no distributed storage was chosen, so the nested distributed storage
        // object is left untouched.
        if (distributedStorageId != 0) {
            lib.getDistributedStorage().setDistributedStorageId(distributedStorageId);
        }

        // The credential is attached even when credentialId is 0 and the name empty, so the
        // backend then receives an id of 0.
        CredentialEntity selectedCredential = new CredentialEntity();
        selectedCredential.setCredentialId(credentialId);
        selectedCredential.setCredentialName(credentialName);
        lib.setSavedCredential(selectedCredential);

        // Only the two cloud actions set isCloud. A new cloud library that also has a dedup path
        // gets the "_CloudLib" suffix, e.g. "Lib1" becomes "Lib1_CloudLib". The storage pool call
        // below still receives the unsuffixed "Lib1".
        if (action.equalsIgnoreCase("newCloudLib") || action.equalsIgnoreCase("addCloudMP")) {
            isCloud = 1;
            if (StringUtils.isNotEmpty(dedupPath) && action.equalsIgnoreCase("newCloudLib")) {
                lib.setLibraryName(libraryName + "_CloudLib");
            }
        }
        lib.setIsCloud(isCloud);
        // An empty mountPathId leaves the id unset. A non-numeric value makes Integer.parseInt
        // throw NumberFormatException, so the request fails before any service call.
        if (!mountPathId.isEmpty())
            lib.setMountPathId(Integer.parseInt(mountPathId));
        try {
            // The raw password is stored first. For a cloud library with a saved credential it is
            // overwritten below with dummyCredentialPassword. UTF-8 is a charset every Java
            // platform must support, so the catch is not reached in practice.
            lib.setPassword(password.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

        }

        // The cloud login name is built from serverName, then "//", then the login part, then an
        // optional proxy part. For example, with no saved credential, serverName "srv", loginName
        // "usr", proxyAddress "px", proxyPort 8080 and proxyUserName "pu" give
        // "srv//usr!!px:8080@pu:".
        if (isCloud == 1) {
            lib.setServerType(serverType);
            StringBuilder user = new StringBuilder();
            // For the Metallic server type the server and login part is skipped entirely. The
            // login name then holds at most the proxy part and is empty when no proxy is set.
            if (serverType != StorageService.Metallic) {
                user.append(serverName).append("//");
                // With a saved credential the login part becomes a marker. Microsoft_Azure and
                // Amazon_S3 with a non-default authType keep loginName followed by their marker;
                // every other case, including the default authType, sends only
                // dummyCredentialUserName.
                if (credentialId > 0) {
                    if (serverType == StorageService.Microsoft_Azure && authType != StorageService.Default) {
                        user.append(loginName);
                        user.append(dummyCredentialIDUserName);
                    } else if (serverType == StorageService.Amazon_S3 && authType != StorageService.Default) {
                        user.append(loginName);
                        user.append(dummyCredentialUserName);
                    } else {
                        user.append(dummyCredentialUserName);
                    }
                    try {
                        lib.setPassword(dummyCredentialPassword.getBytes("UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();

                    }
                } else {
                    user.append(loginName);
                }
            }

            // The proxy part is used only when both an address and a non-zero port are given; an
            // address with port 0, or a port with no address, is ignored. The proxy password
            // travels separately as bytes and is set only when it is not blank.
            if (!proxyAddress.equalsIgnoreCase("") && proxyPort != 0) {
                final String proxy = proxyAddress + ":" + proxyPort;
                // In this handler the proxy part ends with a colon after proxyUserName; the edit
                // handler builds the same part without it.
                user.append("!!").append(proxy).append("@").append(proxyUserName).append(":");
                if (!proxyPassword.trim().equals("")) {
                    try {
                        lib.setProxyPassword(proxyPassword.getBytes("UTF-8"));
                    } catch (UnsupportedEncodingException excep) {
                        excep.printStackTrace();
                    }
                }
            }

            // The encoded string replaces the plain loginName for every cloud library, Metallic
            // included.
            lib.setLoginName(user.toString());
            // Each of the three Metallic loops keeps the first enum constant whose getEnumValue
            // equals the request value. If none matches, the license stays unset, or the storage
            // class or replication list stays empty. The loops run for every cloud server type,
            // not only Metallic.
            for (final MetallicLicense entry : MetallicLicense.values()) {
                if (entry.getEnumValue() == metallicLicense) {
                    lib.getStorage().getMetallicStorageInfo().setLicenseType(entry);
                    break;
                }
            }
            // A region entry is added to every cloud library, even when both names are left at
            // their default "0".
            RegionEntity reg = new RegionEntity();
            reg.setDisplayName(metallicRegionDisplayName);
            reg.setRegionName(metallicRegionName);
            lib.getStorage().getMetallicStorageInfo().getRegion().add(reg);

            for (final MetallicStorageClass entry : MetallicStorageClass.values()) {
                if (entry.getEnumValue() == metallicStorageClass) {
                    lib.getStorage().getMetallicStorageInfo().getStorageClass().add(entry);
                    break;
                }
            }

            for (final MetallicReplication entry : MetallicReplication.values()) {
                if (entry.getEnumValue() == metallicReplication) {
                    lib.getStorage().getMetallicStorageInfo().getReplication().add(entry);
                    break;
                }
            }
        } else {
            // Disk libraries send loginName as given, with no server prefix or proxy encoding, and
            // keep the raw password set above.
            lib.setLoginName(loginName);
        }

        // Only the two "new" actions create a library. A storage pool is added on top of it only
        // when a dedup path was sent, and the pool gets the original libraryName, without the
        // _CloudLib suffix.
        if (action.equalsIgnoreCase("newDiskLib") || action.equalsIgnoreCase("newCloudLib")) {

            final StorageLibraryInfo libinfo = storageService.addDiskOrCloudLibrary(lib);
            logger.debug("Added storage target" + libinfo.getLibraryName() + ":" + libinfo.getLibraryId());
            // The pool call receives the library info the service returned, not the request object
            // lib.
            if (StringUtils.isNotEmpty(dedupPath) && libinfo != null)
                storageService.addStoragePool(libinfo, dedupPath, libraryName);
        } else if (action.equalsIgnoreCase("addMP") || action.equalsIgnoreCase("addCloudMP")) {
            // addMP and addCloudMP send the same kind of object. The cloud variant differs only in
            // the login encoding and the Metallic fields filled above.
            storageService.addMountPath(lib);
        }
    }

    /**
     * Updates one mount path of a library. The optional integers default to 2 (mediaAgentId,
     * enabledMP, preventDataBlockReferences) and 1001 (numOfWritersForMountpath) and are passed
     * through unchanged. mountPathId is required and must be numeric, or Integer.parseInt throws.
     * The returned text is the whole response body.
     */
    @RequestHandlerMethod(url = "updateBackupLocation.do", requestMethod = POST)
    public String updateBackupLocation(@ReqParam String libraryName, @ReqParam String mountPathId, @ReqParam String mountPathName, @ReqParam String mediaAgent, @ReqParam(required = false, defaultVal = "2") int mediaAgentId, @ReqParam(required = false, defaultVal = "2") int enabledMP, @ReqParam(required = false, defaultVal = "2") int preventDataBlockReferences, @ReqParam(required = false, defaultVal = "1001") int numOfWritersForMountpath) {
        StorageLibraryInfo lib = new StorageLibraryInfo();

        lib.setLibraryName(libraryName);
        lib.setMountPath(mountPathName);
        lib.setMediaAgentName(mediaAgent);
        lib.setMediaAgentId(mediaAgentId);
        lib.setMountPathId(Integer.parseInt(mountPathId));
        storageService.updateBackupLocation(lib, enabledMP, preventDataBlockReferences, numOfWritersForMountpath);
        return "MountPath updated";
    }
    /**
     * Sends a single MM_CONTROLLER_UPDATE device path describing one media agent's access to a
     * mount path. The login is built as in addMountPath, but the password may be a placeholder:
     * "undefined", or DEFAULT_PASSWORD in plain or Base64 form, skips setPassword so no new
     * password is sent. For Metallic the name is taken from originalUserName instead of being
     * rebuilt.
     */
    @RequestHandlerMethod(url = "editDiskOrCloudMountPath.do", requestMethod = POST)
    public void editDiskOrCloudMountPath(@ReqParam String mountPath, @ReqParam(required = false, defaultVal = "") String loginName, @ReqParam(required = false, defaultVal = "") String password, @ReqParam(required = false, defaultVal = "") String serverName, @ReqParam(required = false, defaultVal = "0") int serverType, @ReqParam(required = false, defaultVal = "0") int mountPathId, @ReqParam(required = false, defaultVal = "2") int mediaAgentId,
            @ReqParam(required = false, defaultVal = "") String mediaAgentName, @ReqParam(required = false, defaultVal = "0") long deviceControllerId, @ReqParam(required = false, defaultVal = "0") long deviceId, @ReqParam(required = false, defaultVal = "0") long accessType, @ReqParam(required = false, defaultVal = "0") long shareType,
            @ReqParam(required = false, defaultVal = "0") int authType, @ReqParam(required = false, defaultVal = "") String typeOfStorage, @ReqParam(required = false, defaultVal = "0") long maxWriterValue, @ReqParam(required = false, defaultVal = "0") long enabled, @ReqParam(required = false, defaultVal = "0") long accessible, @ReqParam String libraryName,
            @ReqParam(required = false, defaultVal = "") String proxyUserName, @ReqParam(required = false, defaultVal = "") String proxyPassword, @ReqParam(required = false, defaultVal = "") String proxyAddress, @ReqParam(required = false, defaultVal = "0") int proxyPort, @ReqParam String action, @ReqParam(required = false, defaultVal = "0") int credentialId, @ReqParam(required = false, defaultVal = "") String credentialName, @ReqParam(required = false, defaultVal = "") String originalUserName) {
        // The service takes a Vector of device paths; this handler always sends exactly one.
        Vector devicePathInfoList = new Vector();
        // The update opcode and the share types whose credentials and path are cleared below.
        long MM_CONTROLLER_UPDATE = 0x00000002;
        long eDATASERVER_IP_DEVICEACCESS = 0x00000010;
        long eDATASERVER_FC_DEVICEACCESS = 0x00000020;
        long eDATASERVER_iSCSI_DEVICEACCESS = 0x00000080;
        // Any password equal to this text, directly or after Base64 decoding, counts as "no new
        // password" and is not sent. The proxy password gets the same check.
        String DEFAULT_PASSWORD = "9876543210";

        MMDevicePathInfo devicePathInfo = new MMDevicePathInfo();
        IdName idName = new IdName();
        idName.setId(mediaAgentId);
        idName.setName(mediaAgentName);
        devicePathInfo.setMediaAgent(idName);
        devicePathInfo.setDeviceControllerId(deviceControllerId);
        devicePathInfo.setDeviceId(deviceId);
        devicePathInfo.setAccessType(accessType);
        devicePathInfo.setNumWriters(maxWriterValue);
        // A null mountPath leaves the device path's own default path in place.
        if (mountPath != null) {
            devicePathInfo.setPath(mountPath);
        }
        // This block runs for network storage and for any non-zero serverType. Only a network path
        // with serverType 0 falls through to the plain login name below; other storage keeps
        // whatever user and password the device path already has.
        if (typeOfStorage.equalsIgnoreCase("networkStorage") || serverType != StorageService.Default) {
            try {
                // The Base64 decode is used only for the comparison; when the password passes, the
                // original encoded text is what gets stored as UTF-8 bytes. Any password other
                // than "undefined" must therefore be valid Base64 text for the decode to succeed.
                if (!password.equalsIgnoreCase("undefined")) {
                    byte[] decodedBytes = Base64.getDecoder().decode(password);
                    String decodedPassword = new String(decodedBytes);
                    if (!password.equalsIgnoreCase(DEFAULT_PASSWORD) && !decodedPassword.equalsIgnoreCase(DEFAULT_PASSWORD)) {
                        devicePathInfo.setPassword(password.getBytes("UTF-8"));
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Example: serverName "srv", credentialId 5, serverType Amazon_S3 with a non-default
            // authType and loginName "key" give "srv//key" followed by dummyCredentialUserName.
            // The password is then overwritten with dummyCredentialPassword, replacing any
            // password set just above.
            if (serverType != StorageService.Default) {
                StringBuilder user = new StringBuilder();
                // Metallic reuses originalUserName as sent. A new proxy part is still appended
                // below when both address and port are set.
                if (serverType == StorageService.Metallic) {
                    user.append(originalUserName);
                } else {
                    user.append(serverName).append("//");
                    if (credentialId > 0) {
                        if (serverType == StorageService.Microsoft_Azure && authType != StorageService.Default) {
                            user.append(loginName);
                            user.append(dummyCredentialIDUserName);
                        } else if (serverType == StorageService.Amazon_S3 && authType != StorageService.Default) {
                            user.append(loginName);
                            user.append(dummyCredentialUserName);
                        } else {
                            user.append(dummyCredentialUserName);
                        }
                        try {
                            devicePathInfo.setPassword(dummyCredentialPassword.getBytes("UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        user.append(loginName);
                    }
                }

                if (!proxyAddress.equalsIgnoreCase("") && proxyPort != 0) {
                    final String proxy = proxyAddress + ":" + proxyPort;
                    // Here the proxy part ends at proxyUserName with no trailing colon, for
                    // example "srv//usr!!px:8080@pu". A proxy password equal to DEFAULT_PASSWORD
                    // is treated as unchanged and not sent.
                    user.append("!!").append(proxy).append("@").append(proxyUserName);
                    if (!proxyPassword.trim().equals("") && !proxyPassword.equalsIgnoreCase(DEFAULT_PASSWORD)) {
                        try {
                            devicePathInfo.setProxyPassword(proxyPassword.getBytes("UTF-8"));
                        } catch (UnsupportedEncodingException excep) {
                            excep.printStackTrace();
                        }
                    }
                }
                devicePathInfo.setUserName(user.toString());
            } else {
                // networkStorage with the default server type uses the plain loginName, with no
                // server prefix.
                devicePathInfo.setUserName(loginName);
            }
        }
        // For the three data-server share types, credentials and path are cleared after the block
        // above, overriding anything it set. For example, shareType 0x20 ends with an empty user
        // name, a null password and an empty path. The equality tests mean a shareType combining
        // several bits matches none of them.
        if (shareType == eDATASERVER_IP_DEVICEACCESS || shareType == eDATASERVER_FC_DEVICEACCESS || shareType == eDATASERVER_iSCSI_DEVICEACCESS) {
            devicePathInfo.setUserName("");
            devicePathInfo.setPassword(null);
            devicePathInfo.setPath("");
        }
        devicePathInfo.setEnabled(enabled);
        // accessible arrives as a long; any positive value becomes true, and 0 or a negative value
        // becomes false.
        devicePathInfo.setAccessible(accessible > 0);
        // The protocol type is filled from deviceId, the same value already sent as the device id.
        devicePathInfo.setProtocolType(deviceId);
    	devicePathInfo.setOpType(MM_CONTROLLER_UPDATE);
    	
        CredentialEntity selectedCredential = new CredentialEntity();

        selectedCredential.setCredentialId(credentialId);
        selectedCredential.setCredentialName(credentialName);
        devicePathInfo.setSavedCredential(selectedCredential);
        devicePathInfoList.addElement(devicePathInfo);
        storageService.editDiskOrCloudMountPath(devicePathInfoList, mountPathId);
    }

    /**
     * Gives each media agent in mediaAgentList access to an existing mount path. It builds one
     * MM_CONTROLLER_ADD device path per agent and sends all of them in a single call, so an empty
     * list sends an empty Vector. All entries share the path, device ids, writers, enable state
     * and credential; only the media agent and access flags differ. For networkStorage the
     * password is sent as given, with no placeholder check and no proxy or saved-credential
     * encoding.
     */
    @RequestHandlerMethod(url = "shareDiskOrCloudMountPath.do", requestMethod = POST)
    public void shareDiskOrCloudMountPath(@ReqParam String mountPath, @ReqParam(required = false, defaultVal = "") String loginName, @ReqParam(required = false, defaultVal = "") String password,
            @ReqParam(required = false, defaultVal = "") String serverName, @ReqParam(required = false, defaultVal = "0") int serverType, @ReqParam(required = false, defaultVal = "0") int mountPathId, @ReqParam(required = false, defaultVal = "2") int mediaAgentId,
            @ReqParam(required = false, defaultVal = "") String mediaAgentName, @ReqParam(required = false, defaultVal = "0") long deviceControllerId, @ReqParam(required = false, defaultVal = "0") long deviceId, @ReqParam(required = false, defaultVal = "") String typeOfStorage,
            @ReqParam(required = false, defaultVal = "0") long maxWriterValue, @ReqParam(required = false, defaultVal = "0") long shareType, @ReqParam(required = false, defaultVal = "0") long enabled, @ReqParam(required = false, defaultVal = "0") long accessible, @ReqParam String libraryName, @ReqParamObject(objectType = ReqParamObject.ObjectType.JSON) List<MediaAgentInfo> mediaAgentList, @ReqParam(required = false) boolean preferred, @ReqParam String action, @ReqParam(required = false, defaultVal = "0") int credentialId, @ReqParam(required = false, defaultVal = "") String credentialName) {
        Vector devicePathInfoList = new Vector();
        long MM_CONTROLLER_ADD = 0x00000001;
        long ePREFERRED_DEVICEACCESS = 0x00000008;
        long eDATASERVER_IP_DEVICEACCESS = 0x00000010;
        long eDATASERVER_FC_DEVICEACCESS = 0x00000020;
        long eDATASERVER_iSCSI_DEVICEACCESS = 0x00000080;
        long eAUTOMATIC_DEVICEACCESS = 0x00000400;

        // access is reset from each agent's readWriteMode at the top of every iteration, so flags
        // from one agent never carry into the next.
        long access = 0;

        for (MediaAgentInfo element : mediaAgentList) {
            MMDevicePathInfo devicePathInfo = new MMDevicePathInfo();
            IdName idName = new IdName();
            idName.setId(element.getMediaAgentId());
            idName.setName(element.getMediaAgentName());
            devicePathInfo.setMediaAgent(idName);
            devicePathInfo.setDeviceControllerId(deviceControllerId);
            devicePathInfo.setDeviceId(deviceId);
            access = element.getReadWriteMode();
            if (preferred) {
                access |= ePREFERRED_DEVICEACCESS;
            }
            access |= shareType;
            // Flags are combined per agent: readWriteMode, plus ePREFERRED_DEVICEACCESS when
            // preferred is set, plus shareType. The automatic bit is then turned into
            // setAutoPickTransportType and removed. Example: readWriteMode 0x6, preferred true and
            // shareType 0x400 give 0x40E; auto-pick is enabled and 0x00E is sent as the access
            // type.
            if ((access & eAUTOMATIC_DEVICEACCESS) == eAUTOMATIC_DEVICEACCESS) {
                devicePathInfo.setAutoPickTransportType(true);
                access &= ~eAUTOMATIC_DEVICEACCESS; // clear flag for MA
            }
            devicePathInfo.setAccessType(access);
            devicePathInfo.setNumWriters(maxWriterValue);
            if (mountPath != null) {
                devicePathInfo.setPath(mountPath);
            }
            // For networkStorage with a non-default server type the name is
            // "serverName//loginName"; otherwise it is loginName alone. Other storage types leave
            // user and password unset here.
            if (typeOfStorage.equalsIgnoreCase("networkStorage")) {
                try {
                    devicePathInfo.setPassword(password.getBytes("UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (serverType != StorageService.Default) {
                    StringBuilder user = new StringBuilder();
                    user.append(serverName).append("//");
                    user.append(loginName);
                    devicePathInfo.setUserName(user.toString());
                } else {
                    devicePathInfo.setUserName(loginName);
                }
            }
            // Besides the three data-server types, a shareType of exactly eAUTOMATIC_DEVICEACCESS
            // also clears credentials and path, although its bit has already been removed from the
            // access value.
            if (shareType == eDATASERVER_IP_DEVICEACCESS || shareType == eDATASERVER_FC_DEVICEACCESS || shareType == eDATASERVER_iSCSI_DEVICEACCESS || shareType == eAUTOMATIC_DEVICEACCESS) {
                devicePathInfo.setUserName("");
                devicePathInfo.setPassword(null);
                devicePathInfo.setPath("");
            }
            devicePathInfo.setEnabled(enabled);
            devicePathInfo.setAccessible(accessible > 0);
            devicePathInfo.setProtocolType(deviceId);
        	devicePathInfo.setOpType(MM_CONTROLLER_ADD);

            CredentialEntity selectedCredential = new CredentialEntity();

            selectedCredential.setCredentialId(credentialId);
            selectedCredential.setCredentialName(credentialName);
            devicePathInfo.setSavedCredential(selectedCredential);
            devicePathInfoList.addElement(devicePathInfo);
        }
        storageService.shareDiskOrCloudMountPath(devicePathInfoList, mountPathId);
    }

    /**
     * Removes one media agent's access to a mount path by sending a single MM_CONTROLLER_DELETE
     * device path built from the submitted fields. No user name, password or credential is
     * attached to it.
     */
    @RequestHandlerMethod(url = "deleteMAController.do", requestMethod = POST)
    public void deleteMAController(@ReqParam String mountPath, @ReqParam(required = false, defaultVal = "") String loginName, @ReqParam(required = false, defaultVal = "") String serverName, @ReqParam(required = false, defaultVal = "0") int serverType, @ReqParam(required = false, defaultVal = "0") int mountPathId, @ReqParam(required = false, defaultVal = "2") int mediaAgentId,
            @ReqParam(required = false, defaultVal = "") String mediaAgentName, @ReqParam(required = false, defaultVal = "0") long deviceControllerId, @ReqParam(required = false, defaultVal = "0") long deviceId, @ReqParam(required = false, defaultVal = "0") long maxWriterValue, @ReqParam(required = false, defaultVal = "0") long accessType, @ReqParam(required = false, defaultVal = "0") long shareType,
            @ReqParam(required = false, defaultVal = "0") long enabled, @ReqParam(required = false, defaultVal = "0") long accessible, @ReqParam String libraryName) {
        Vector devicePathInfoList = new Vector();
        long MM_CONTROLLER_DELETE = 0x00000003;

        MMDevicePathInfo devicePathInfo = new MMDevicePathInfo();
        IdName idName = new IdName();
        idName.setId(mediaAgentId);
        idName.setName(mediaAgentName);
        devicePathInfo.setMediaAgent(idName);
        devicePathInfo.setDeviceControllerId(deviceControllerId);
        devicePathInfo.setDeviceId(deviceId);
        devicePathInfo.setAccessType(accessType);
        devicePathInfo.setNumWriters(maxWriterValue);
        if (mountPath != null) {
            devicePathInfo.setPath(mountPath);
        }
        devicePathInfo.setEnabled(enabled);
        devicePathInfo.setAccessible(accessible > 0);
        devicePathInfo.setProtocolType(deviceId);
    	devicePathInfo.setOpType(MM_CONTROLLER_DELETE);
    	
        devicePathInfoList.addElement(devicePathInfo);
        storageService.deleteDiskOrCloudMAController(devicePathInfoList, mountPathId);
    }

    /**
     * Deletes a mount path identified by name, by id, or both. An empty mountPathId leaves the id
     * unset, and a non-numeric one makes Integer.parseInt throw.
     */
    @RequestHandlerMethod(url = "delMountPath.do", requestMethod = POST)
    public void deleteMountPath(@ReqParam(required = false, defaultVal = "") String mountPath, @ReqParam String libraryName, @ReqParam(required = false, defaultVal = "") String mountPathId) {
        StorageLibraryInfo lib = new StorageLibraryInfo();
        lib.setLibraryName(libraryName);
        lib.setMountPath(mountPath);
        if (!mountPathId.isEmpty())
            lib.setMountPathId(Integer.parseInt(mountPathId));
        storageService.deleteMountPath(lib);
    }

    /**
     * Overload on its own URL that also sends the library id. A forced value of 1 selects the
     * forced delete; any other value, including 0, selects the normal delete.
     */
    @RequestHandlerMethod(url = "forceDelMountPath.do", requestMethod = POST)
    public void deleteMountPath(@ReqParam(required = false, defaultVal = "") String mountPath, @ReqParam String libraryName, @ReqParam(required = false, defaultVal = "") String mountPathId, @ReqParam int forced, @ReqParam int libraryId) {
        StorageLibraryInfo lib = new StorageLibraryInfo();
        lib.setLibraryName(libraryName);
        lib.setLibraryId(libraryId);
        lib.setMountPath(mountPath);
        if (!mountPathId.isEmpty())
            lib.setMountPathId(Integer.parseInt(mountPathId));
        if (forced == 1) {
            storageService.deleteMountPathForced(lib);
        } else
            storageService.deleteMountPath(lib);
    }
    
    /**
     * RP store libraries need their media agent id, which is looked up through
     * getLibraryMediaAgent before deleteRPStore is called. Every other library type goes to
     * deleteLibrary with just name, id and type.
     */
    @RequestHandlerMethod(url = "delLibrary.do", requestMethod = POST)
    public void deleteLibrary(@ReqParam String libraryName, @ReqParam int libraryId, @ReqParam int libraryType) {
        StorageLibraryInfo lib = new StorageLibraryInfo();
        lib.setLibraryName(libraryName);
        lib.setLibraryId(libraryId);
        lib.setLibraryType(libraryType);
        if (libraryType == LibraryType.RPSTORE.getEnumValue()) {
            lib.setMediaAgentId(getLibraryMediaAgent(libraryId).get(0).getMediaAgentId());
            storageService.deleteRPStore(lib);
        } else
            storageService.deleteLibrary(lib);
    }

    /**
     * Renames any library by id. The request carries the library's media agent from
     * getLibraryMediaAgent, and the new name is passed as a separate argument.
     */
    @RequestHandlerMethod(url = "renameDiskOrCloudOrTapeLibrary.do", requestMethod = POST)
    public void renameStorage(@ReqParam String newLibraryName, @ReqParam int libraryId) {
        StorageLibraryInfo lib = new StorageLibraryInfo();
        lib.setLibraryId(libraryId);
        lib.setMediaAgentId(getLibraryMediaAgent(libraryId).get(0).getMediaAgentId());
        storageService.renameDiskOrCloudLibrary(lib, newLibraryName);
    }

    /**
     * Returns the service's libraries of the requested type in their original order, skipping any
     * whose vendor id is 53 or 20.
     */
    @RequestHandlerMethod(url = "getAllLibraries.do", requestMethod = GET)
    @RespBody
    public List<LibraryInfoWC> getAllLibraries(@ReqParam String libraryType) {
        List<LibraryInfoWC> libraryList = new ArrayList<LibraryInfoWC>();
        List<LibraryInfoWC> libList = storageService.getAllLibraries(libraryType);
        for (LibraryInfoWC library : libList) {
            if (library.getLibraryVendorId() != 53 && library.getLibraryVendorId() != 20)
                libraryList.add(library);
        }
        return libraryList;
    }

    @RequestHandlerMethod(url = "getLibraryDetails.do", requestMethod = GET)
    @RespBody
    public LibraryInfoWC getLibraryInfo(@ReqParam int libraryId) {
        return storageService.getLibraryInfo(libraryId);
    }

    @RequestHandlerMethod(url = "getMAListToShareMountPath.do", requestMethod = GET)
    @RespBody
    public List<MediaAgentInfoWC> getMAListToShareMountPath(@ReqParam int mountPathId) {
        return storageService.getMAListToShareMountPath(mountPathId);
    }

    @RequestHandlerMethod(url = "getMAListForLibrary.do", requestMethod = GET)
    @RespBody
    public List<MediaAgentInfoWC> getMAListForLibrary(@ReqParam int libraryId) {
        return storageService.getMAListForLibrary(libraryId);
    }

    /**
     * Not bound to a URL; deleteLibrary and renameStorage call it directly. It asks for the
     * library's mount paths and converts the media agent client found there into a
     * MediaAgentEntity. The result therefore always holds exactly one element, so callers' get(0)
     * always finds one. Arrays.asList gives a fixed-size list, so callers cannot add to it.
     */
    @RespBody
    public List<MediaAgentEntity> getLibraryMediaAgent(@ReqParam int libraryId) {
        telnerex.msgs.web.App.IdName lib = new telnerex.msgs.web.App.IdName();
        lib.setId(libraryId);
        ClientEntity ce = storageService.getMountPaths(lib).getMediaAgent();
        MediaAgentEntity mediaAgent = new MediaAgentEntity();
        mediaAgent.setMediaAgentId(ce.getClientId());
        mediaAgent.setMediaAgentName(ce.getClientName());
        mediaAgent.setDisplayName(ce.getDisplayName());
        return Arrays.asList(mediaAgent);
    }

    @RequestHandlerMethod(url = "getDeviceInfoForMountPath.do", requestMethod = GET)
    @RespBody
    public MountPathInfoWC getMAInfoForMountPath(@ReqParam int mountPathId) {
        return storageService.getDeviceInfoForMountPath(mountPathId);
    }

    @RequestHandlerMethod(url = "getDrivePoolInfo.do", requestMethod = GET)
    @RespBody
    public DriveInfoWC getDrivePoolInfo(@ReqParam int driveId) {
        return storageService.getDrivePoolInfo(driveId);
    }

    /**
     * Walks the library's drives in order, fetching each drive's pool info, and returns the first
     * drive pool whose media agent id and drive pool id are both non-zero. This costs one service
     * call per drive until a match is found. With no drives or no such pool it returns an empty
     * MMDrivePoolInfoWC, never null.
     */
    @RequestHandlerMethod(url = "getLibraryDrivePoolDetails.do", requestMethod = GET)
    @RespBody
    public MMDrivePoolInfoWC getLibraryDrivePoolDetails(@ReqParam int libraryId) {
        DriveInfoWC driveInfo = null;
        LibraryInfoWC mInfo = storageService.getLibraryInfo(libraryId);
        for (DriveInfoWC element : mInfo.getDriveList()) {
            driveInfo = storageService.getDrivePoolInfo(element.getDriveId());
            for (MMDrivePoolInfoWC drivePoolInfoWC : driveInfo.getDrivePoolList()) {
                if (drivePoolInfoWC.getMediaAgentId() != 0 && drivePoolInfoWC.getDrivePoolId() != 0) {
                    return drivePoolInfoWC;
                }

            }
        }
        return new MMDrivePoolInfoWC();
    }

    @RequestHandlerMethod(url = "mediaAgentsForStoragePool.do", requestMethod = GET)
    @RespBody
    public List<MediaAgentEntity> GetMAListForStoragePool() {

        // Media agents below VER11_0 are left out because the filter compares raw release ids; for
        // example, release id 15 is dropped and 16 is kept.
        List<MAInfo> maNodes = storageService.getMAListForStoragePool();
        List<MediaAgentEntity> agentList = new LinkedList<MediaAgentEntity>();
        for (MAInfo node : maNodes) {
            if (node.getReleaseId() >= VER11_0) {
                agentList.add(node.getMediaAgent());
            }
        }
        return agentList;
    }

    @RequestHandlerMethod(url = "getMediaAgents.do", requestMethod = GET)
    @RespBody
    public List<MediaAgentEntity> getMediaAgentList(@ReqParam String mediaAgentFilterType) {
        // Flattens the service's media agent info list into bare entities, in the order the
        // service returned them.
        List<telnerex.msgs.web.App.MediaAgentInfo> maNodes = storageService.getMediaAgentList(mediaAgentFilterType);
        List<MediaAgentEntity> mediaAgents = new LinkedList<MediaAgentEntity>();
        for (telnerex.msgs.web.App.MediaAgentInfo mediaAgentInfo : maNodes) {
            mediaAgents.add(mediaAgentInfo.getMediaAgent());
        }
        return mediaAgents;
    }

    @RequestHandlerMethod(url = "getLinuxMediaAgents.do", requestMethod = GET)
    @RespBody
    public List<MediaAgentEntity> getLinuxMediaAgentList() {
        // Fetches every agent with filter "NONE" and keeps those whose OS id OSTypesUtil reports
        // as Linux. The list is then sorted by name, ignoring case, so "beta" comes before
        // "Gamma".
        List<telnerex.msgs.web.App.MediaAgentInfo> maNodes = storageService.getMediaAgentList("NONE");
        List<MediaAgentEntity> mediaAgents = new LinkedList<MediaAgentEntity>();
        for (telnerex.msgs.web.App.MediaAgentInfo mediaAgentInfo : maNodes) {
            int osId = mediaAgentInfo.getOsInfo().getOsId();
            if (OSTypesUtil.isLinuxOS(osId)) {
                mediaAgents.add(mediaAgentInfo.getMediaAgent());
            }
        }
        Collections.sort(mediaAgents, (a, b) -> a.getMediaAgentName().compareToIgnoreCase(b.getMediaAgentName()));
        return mediaAgents;
    }

    @RequestHandlerMethod(url = "getMediaAgentsForOStype.do", requestMethod = GET)
    @RespBody
    public List<MediaAgentEntity> getMediaAgentsForOStype(@ReqParam String osType) {
        List<telnerex.msgs.web.App.MediaAgentInfo> maNodes = storageService.getMediaAgentList("NONE");
        List<MediaAgentEntity> mediaAgents = new LinkedList<MediaAgentEntity>();
        // osType chooses the side: a value starting with lower-case "win" selects non-Linux
        // agents, and anything else, including null, selects Linux agents. For example, "windows"
        // gives non-Linux, while "Windows" and "unix" give Linux. Each agent is added at most
        // once, and the result is sorted by name ignoring case.
        boolean isUnix = true;
        if (osType != null && osType.startsWith("win"))
            isUnix = false;
        for (telnerex.msgs.web.App.MediaAgentInfo mediaAgentInfo : maNodes) {
            int osId = mediaAgentInfo.getOsInfo().getOsId();
            boolean isUnixMA = OSTypesUtil.isLinuxOS(osId);

            if (isUnixMA && isUnix) {
                mediaAgents.add(mediaAgentInfo.getMediaAgent());
            } else if (!isUnix && !isUnixMA) {
                mediaAgents.add(mediaAgentInfo.getMediaAgent());
            }
        }
        Collections.sort(mediaAgents, (a, b) -> a.getMediaAgentName().compareToIgnoreCase(b.getMediaAgentName()));
        return mediaAgents;
    }

    @RequestHandlerMethod(url = "lockUnlockConfiguration.do", requestMethod = POST)
    @RespBody
    public void lockUnlockConfiguration(@ReqParam int lockUnlockConfig) {
        storageService.lockUnlockConfiguration(lockUnlockConfig);
    }

    /**
     * Runs tape detection on one media agent and turns each detected library and its drives into a
     * TapeInfo tree for the UI. Library icon ids 1, 123 and 23 map to the storageIconTAPE-Config
     * type, and every other id maps to NotConfig.
     */
    @RequestHandlerMethod(url = "detectTapeLibrary.do", requestMethod = POST)
    @RespBody
    public List<TapeInfo> detectTapeLibrary(@ReqParam int mediaAgentId) {
        List<Integer> maListId = new ArrayList<Integer>();

        maListId.add(mediaAgentId);
        List<EZTapeLibrary> tapeLibList = storageService.detectTapeLibrary(maListId, true);
        List<TapeInfo> tapeLibs = new ArrayList<TapeInfo>();
        for (EZTapeLibrary element : tapeLibList) {
            TapeInfo tape = new TapeInfo();
            List<DriveInfo> drives = new ArrayList<DriveInfo>();
            tape.setDisplayName(element.getDescription());
            tape.setLibraryId(element.getLibraryId());
            tape.setLibraryName(element.getLibraryName());
            tape.setObjAddress(element.getObjectAddress());
            tape.setIconId(element.getIconId());
            if (tape.getIconId() == 1 || tape.getIconId() == 123
                    || tape.getIconId() == 23) {
                tape.setType("storageIconTAPE-Config");
            } else {
                tape.setType("storageIconTAPE-NotConfig");
            }
            // Each drive repeats its library's id and name and uses its drive name as the display
            // name. Drive icon ids 6, 123, 58 and 23 map to the Config type.
            for (EZTapeDrive tapeDrive : element.getDrives()) {
                DriveInfo drive = new DriveInfo();
                drive.setLibraryId(element.getLibraryId());
                drive.setLibraryName(element.getLibraryName());
                drive.setDisplayName(tapeDrive.getDriveName());
                drive.setDriveId(tapeDrive.getDriveId());
                drive.setDriveName(tapeDrive.getDriveName());
                drive.setIconId(tapeDrive.getIconId());
                drive.setObjAddress(tapeDrive.getObjectAddress());
                if (drive.getIconId() == 6 || drive.getIconId() == 123
                        || drive.getIconId() == 58 || drive.getIconId() == 23) {
                    drive.setType("storageIconDrive-Config");
                } else {
                    drive.setType("storageIconDrive-NotConfig");
                }
                drives.add(drive);
            }
            tape.setChildren(drives);
            tapeLibs.add(tape);
        }
        return tapeLibs;
    }

    /**
     * Sends the chosen drives for configuration. When the reply's error code is 0, it runs
     * detection again so the returned tree shows the new state. The result Vector always holds two
     * items: the TapeInfo list, empty on failure, then an IdNameItem with the error code and
     * message.
     */
    @RequestHandlerMethod(url = "configureTapeLibrary.do", requestMethod = POST)
    @RespBody
    public Vector configureTapeLibrary(@ReqParam int mediaAgentId, @ReqParamObject(objectType = ReqParamObject.ObjectType.JSON) List<DriveInfo> drives) {
        List<TapeInfo> tapeLibs = new ArrayList<TapeInfo>();
        Vector tapeListAndConfigResponse = new Vector();
        List<EZTapeDrive> driveList = new ArrayList<EZTapeDrive>();
        EZTapeDrive dummyDrive = null;
        List<Integer> maListId = new ArrayList<Integer>();
        maListId.add(mediaAgentId);
        for (DriveInfo element : drives) {
            EZTapeDrive drive = new EZTapeDrive();
            // A DriveInfo with libraryId -1 and driveId -2 becomes a drive carrying only its
            // object address, with no id, name, icon or description, and is still added to the
            // list in order.
            if (element.getLibraryId() == -1 && element.getDriveId() == -2) {
                dummyDrive = new EZTapeDrive();
                dummyDrive.setObjectAddress(element.getObjAddress());
                driveList.add(dummyDrive);
                continue;
            }
            drive.setDescription(element.getDisplayName());
            drive.setDriveId(element.getDriveId());
            drive.setDriveName(element.getDriveName());
            drive.setIconId(element.getIconId());
            drive.setObjectAddress(element.getObjAddress());
            driveList.add(drive);
        }
        GenericResp resp = storageService.configureTapeLibrary(driveList);
        if (resp.getErrorCode() == 0) {
            // Uses the same mapping and icon rules as detectTapeLibrary, repeated here for the
            // refreshed list.
            List<EZTapeLibrary> tapeLibList = storageService.detectTapeLibrary(maListId, true);
            for (EZTapeLibrary element : tapeLibList) {
                TapeInfo tape = new TapeInfo();
                List<DriveInfo> driveslst = new ArrayList<DriveInfo>();
                tape.setDisplayName(element.getDescription());
                tape.setLibraryId(element.getLibraryId());
                tape.setLibraryName(element.getLibraryName());
                tape.setObjAddress(element.getObjectAddress());
                tape.setIconId(element.getIconId());
                if (tape.getIconId() == 1 || tape.getIconId() == 123
                        || tape.getIconId() == 23) {
                    tape.setType("storageIconTAPE-Config");
                } else {
                    tape.setType("storageIconTAPE-NotConfig");
                }
                for (EZTapeDrive tapeDrive : element.getDrives()) {
                    DriveInfo drive = new DriveInfo();
                    drive.setLibraryId(element.getLibraryId());
                    drive.setLibraryName(element.getLibraryName());
                    drive.setDisplayName(tapeDrive.getDriveName());
                    drive.setDriveId(tapeDrive.getDriveId());
                    drive.setDriveName(tapeDrive.getDriveName());
                    drive.setIconId(tapeDrive.getIconId());
                    drive.setObjAddress(tapeDrive.getObjectAddress());
                    if (drive.getIconId() == 6 || drive.getIconId() == 123
                            || drive.getIconId() == 58 || drive.getIconId() == 23) {
                        drive.setType("storageIconDrive-Config");
                    } else {
                        drive.setType("storageIconDrive-NotConfig");
                    }
                    driveslst.add(drive);
                }
                tape.setChildren(driveslst);
                tapeLibs.add(tape);
            }
        }
        tapeListAndConfigResponse.add(tapeLibs);
        tapeListAndConfigResponse.add(new IdNameItem(resp.getErrorCode(), resp.getErrorMessage()));
        return tapeListAndConfigResponse;
    }
    
    /**
     * Both filters are optional and are passed on exactly as received, possibly null.
     */
    @RequestHandlerMethod(url = "getAllStoragePools.do", requestMethod = GET)
    @RespBody
    public List<StoragePoolInfo> getAllStoragePools(@ReqParamObject(objectType = ReqParamObject.ObjectType.NON_MSG_JSON,required=false) StorageType storageType, @ReqParamObject(objectType = ReqParamObject.ObjectType.NON_MSG_JSON,required=false)StorageSubType storageSubType) {
        return storageService.getAllStoragePools(storageType,storageSubType);
    }

    @RequestHandlerMethod(url = "getStoragePoolDetails.do", requestMethod = GET)
    @RespBody
    public StoragePoolDetails getStoragePoolInfo(@ReqParam int storagePoolId) {
        return storageService.getStoragePoolInfo(storagePoolId);
    }

    @RequestHandlerMethod(url = "getStoragePoolDDBDetails.do", requestMethod = GET)
    @RespBody
    public DDBInformation getStoragePoolDDBInfo(@ReqParam int storeId) {
        return storageService.getStoragePoolDDBInfo(storeId);
    }

    /**
     * Reads the storage device straight from the subclient's common properties through
     * EntityService, without going to the storage service.
     */
    @RequestHandlerMethod(url = "getStorageDeviceDetails.do", requestMethod = GET)
    @RespBody
    public StorageDevice getStorageDeviceDetailsForSubclient(@ReqParam Integer subclientId) {
    	return entityService.getSubclientForId(subclientId).getCommonProperties().getStorageDevice();
}


    @RequestHandlerMethod(url = "delStoragePool.do", requestMethod = DELETE)
    public void deleteStoragePool(@ReqParam int storagePoolId) {
        storageService.deleteStoragePool(storagePoolId);
    }

    /**
     * The service's text result is returned as the response.
     */
    @RequestHandlerMethod(url = "delMediaAgent.do", requestMethod = DELETE)
    public String delete(@ReqParam int mediaAgentId) {
        return storageService.deleteMediaAgent(mediaAgentId);
    }

    /**
     * The dedup and non-dedup endpoints call the same service method; storagePoolType is what
     * tells the service which kind to build.
     */
    @RequestHandlerMethod(url = "createDeduplicationStoragePool.do", requestMethod = POST)
    @RespBody
    public int addDedupeStoragePool(@ReqParamObject(objectType = ReqParamObject.ObjectType.NON_MSG_JSON) StoragePoolSettings storagePoolInfo, @ReqParam String storagePoolType) {
        return storageService.addStoragePool(storagePoolInfo, storagePoolType);
    }

    /**
     * Passes a library configuration request through and returns the library info the service
     * sends back.
     */
    @RequestHandlerMethod(url = "updateLibrary.do", requestMethod = POST)
    @RespBody
    public StorageLibraryInfo updateLibrary(@ReqParamObject(objectType = ReqParamObject.ObjectType.NON_MSG_JSON) ConfigureStorageLibraryReq req) {
        return storageService.sendDiskOrCloudLibraryRequest(req);
    }

    @RequestHandlerMethod(url = "createNonDeduplicationStoragePool.do", requestMethod = POST)
    @RespBody
    public int addNonDedupeStoragePool(@ReqParamObject(objectType = ReqParamObject.ObjectType.NON_MSG_JSON) StoragePoolSettings storagePoolInfo, @ReqParam String storagePoolType) {
        return storageService.addStoragePool(storagePoolInfo, storagePoolType);
    }

    /**
     * Creates a tape storage pool from a library, drive pool and media agent; the fixed text is
     * returned once the service call returns.
     */
    @RequestHandlerMethod(url = "createTapeStoragePool.do", requestMethod = POST)
    public String addTapeStoragePool(@ReqParam int libraryId, @ReqParam int drivePoolId, @ReqParam int mediAgentId, @ReqParam String storagePoolName) {
        storageService.createTapeStoragePool(libraryId, drivePoolId, mediAgentId, storagePoolName);
        return "Storage Pool Added";
    }

    /**
     * Creates a scale-out pool with scaleoutConfigType passed as the raw int;
     * addNodesToScaleoutStoragePool maps the same value to an enum instead.
     */
    @RequestHandlerMethod(url = "createScaleoutStoragePool.do", requestMethod = POST)
    @RespBody
    public int addScaleoutStoragePool(@ReqParam String storagePoolName, @ReqParam int scaleoutConfigType, @ReqParamObject(objectType = ReqParamObject.ObjectType.JSON) List<MediaAgentEntity> selectedMediaAgents) {
        return storageService.createScaleoutStoragePool(storagePoolName, scaleoutConfigType, selectedMediaAgents);
    }


    @RequestHandlerMethod(url = "updateStoragePool.do", requestMethod = POST)
    @RespBody
    public telnerex.msgs.web.App.GenericResp UpdateStoragePool(@ReqParamObject(objectType = ReqParamObject.ObjectType.JSON) UpdateStoragePolicyReq updateStoragePolicyReq) {
        return storageService.updateStoragePool(updateStoragePolicyReq);
    }

    @RequestHandlerMethod(url = "mediaAgentRefreshForScaleoutStoragepool.do", requestMethod = POST)
    @RespBody
    public telnerex.msgs.web.App.GenericResp refreshMediaAgent(@ReqParam int mediaAgentId, @ReqParam int storagepoolId, @ReqParam String storagepoolName, @ReqParam String mediaAgentName) {
        // Builds a REFRESH update for one media agent of a scale-out pool. The pool id and name go
        // into the storage policy fields, and the agent goes into a single Storage entry.
        UpdateStoragePolicyReq updateStoragePolicyReq = new UpdateStoragePolicyReq();
        Storage storage = new Storage();

        storage.getMediaAgent().setMediaAgentId(mediaAgentId);
        storage.getMediaAgent().setMediaAgentName(mediaAgentName);
        updateStoragePolicyReq.getStoragePolicy().setStoragePolicyId(storagepoolId);
        updateStoragePolicyReq.getStoragePolicy().setStoragePolicyName(storagepoolName);
        updateStoragePolicyReq.setScaleoutOperationType(ScaleoutOperationType.REFRESH);
        updateStoragePolicyReq.getStorage().add(storage);

        return storageService.updateStoragePool(updateStoragePolicyReq);
    }

    @RequestHandlerMethod(url = "reconfigureScaleoutStoragepool.do", requestMethod = POST)
    @RespBody
    public telnerex.msgs.web.App.GenericResp reConfigureScaleoutStoragepool(@ReqParam int storagepoolId, @ReqParam String storagepoolName) {
        // RECONFIGURE needs only the pool id and name; no Storage entries are added.
        UpdateStoragePolicyReq updateStoragePolicyReq = new UpdateStoragePolicyReq();
        updateStoragePolicyReq.getStoragePolicy().setStoragePolicyId(storagepoolId);
        updateStoragePolicyReq.getStoragePolicy().setStoragePolicyName(storagepoolName);
        updateStoragePolicyReq.setScaleoutOperationType(ScaleoutOperationType.RECONFIGURE);

        return storageService.updateStoragePool(updateStoragePolicyReq);
    }

    @RequestHandlerMethod(url = "addNodesToScaleoutStoragePool.do", requestMethod = POST)
    @RespBody
    public telnerex.msgs.web.App.GenericResp addNodesToScaleoutStoragePool(@ReqParam int storagePoolId, @ReqParam String storagePoolName, @ReqParam int scaleoutConfigType, @ReqParamObject(objectType = ReqParamObject.ObjectType.JSON) List<MediaAgentEntity> selectedMediaAgents) {
        UpdateStoragePolicyReq updateStoragePolicyReq = new UpdateStoragePolicyReq();
        updateStoragePolicyReq.setScaleoutOperationType(ScaleoutOperationType.ADD);
        // scaleoutConfigType is matched to GOOD, BETTER or BEST by enum value; any other value
        // leaves NONE. Each selected media agent then becomes its own Storage entry, in list
        // order.
        ScaleoutConfigurationType sType = ScaleoutConfigurationType.NONE;

        updateStoragePolicyReq.getStoragePolicy().setStoragePolicyId(storagePoolId);
        updateStoragePolicyReq.getStoragePolicy().setStoragePolicyName(storagePoolName);

        if (scaleoutConfigType == ScaleoutConfigurationType.GOOD.getEnumValue()) {
            sType = ScaleoutConfigurationType.GOOD;
        } else if (scaleoutConfigType == ScaleoutConfigurationType.BETTER.getEnumValue()) {
            sType = ScaleoutConfigurationType.BETTER;
        } else if (scaleoutConfigType == ScaleoutConfigurationType.BEST.getEnumValue()) {
            sType = ScaleoutConfigurationType.BEST;
        }
        updateStoragePolicyReq.getScaleoutConfiguration().setConfigurationType(sType);

        for (MediaAgentEntity ma : selectedMediaAgents) {
            Storage storage = new Storage();
            storage.setMediaAgent(ma);
            updateStoragePolicyReq.getStorage().add(storage);
        }

        return storageService.updateStoragePool(updateStoragePolicyReq);
    }

    /**
     * Sets status, name and attribute in one request, sending the defaults -1, empty and -1 when
     * the caller omits them. The narrower tape and drive handlers below follow the same pattern
     * and send -1 for the field they do not change.
     */
    @RequestHandlerMethod(url = "updateTapeLibrayDetails.do", requestMethod = POST)
    @RespBody
    public telnerex.msgs.web.EVGui.GenericResp updateTapeLibraryStatus(@ReqParam int id, @ReqParam(required = false, defaultVal = "-1") int status, @ReqParam(required = false, defaultVal = "") String name, @ReqParam(required = false, defaultVal = "-1") int attribute) {
        SetTapeLibraryPropertiesRequest request = new SetTapeLibraryPropertiesRequest();
        TapeLibraryProperties tapeProperties = new TapeLibraryProperties();
        LibraryEntity libraryEntity = new LibraryEntity();
        libraryEntity.setLibraryId(id);
        tapeProperties.setLibraryEntity(libraryEntity);
        tapeProperties.setStatus(status);
        tapeProperties.setNewLibraryName(name);
        tapeProperties.setAttribute(attribute);
        request.setTapeProperties(tapeProperties);
        return storageService.saveTapePropertiesRequest(request);
    }

    /**
     * opType is used as a position in DiskOperationType.values(), so it must run from 0 to the
     * constant count minus one; any other value throws ArrayIndexOutOfBoundsException. Both
     * entities get their entity type set explicitly before being sent.
     */
    @RequestHandlerMethod(url = "diskOperationForScaleoutStoragepool.do", requestMethod = POST)
    @RespBody
    public telnerex.msgs.web.App.GenericResp diskOperationForScaleoutStoragepool(@ReqParam int mediaAgentId, @ReqParam int storagepoolId,
            @ReqParam String storagepoolName, @ReqParam String mediaAgentName, @ReqParam int diskId, @ReqParam int opType) {
        MediaAgentEntity maEntity = new MediaAgentEntity();
        maEntity.set_type_(EntityType.MEDIAAGENT_ENTITY);
        maEntity.setMediaAgentId(mediaAgentId);
        maEntity.setMediaAgentName(mediaAgentName);
        StoragePoolEntity spEntity = new StoragePoolEntity();
        spEntity.set_type_(EntityType.STORAGE_POOL_ENTITY);
        spEntity.setStoragePoolId(storagepoolId);
        spEntity.setStoragePoolName(storagepoolName);

        return storageService.diskOperationForScaleoutStoragepool(spEntity, maEntity, diskId, DiskOperationType.values()[opType]);
    }

    @RequestHandlerMethod(url = "updateTapeLibraryStatus.do", requestMethod = POST)
    @RespBody
    public telnerex.msgs.web.EVGui.GenericResp updateTapeLibraryStatus(@ReqParam int libraryId, @ReqParam int status) {
        SetTapeLibraryPropertiesRequest request = new SetTapeLibraryPropertiesRequest();
        TapeLibraryProperties tapeProperties = new TapeLibraryProperties();
        LibraryEntity libraryEntity = new LibraryEntity();
        libraryEntity.setLibraryId(libraryId);
        tapeProperties.setLibraryEntity(libraryEntity);
        tapeProperties.setStatus(status);
        tapeProperties.setAttribute(-1);
        request.setTapeProperties(tapeProperties);
        return storageService.saveTapePropertiesRequest(request);
    }

    @RequestHandlerMethod(url = "updateMaintenanceMode.do", requestMethod = POST)
    @RespBody
    public telnerex.msgs.web.EVGui.GenericResp updateMaintenanceMode(@ReqParam int libraryId, @ReqParam int attribute) {
        SetTapeLibraryPropertiesRequest request = new SetTapeLibraryPropertiesRequest();
        TapeLibraryProperties tapeProperties = new TapeLibraryProperties();
        LibraryEntity libraryEntity = new LibraryEntity();
        libraryEntity.setLibraryId(libraryId);
        tapeProperties.setLibraryEntity(libraryEntity);
        tapeProperties.setStatus(-1);
        tapeProperties.setAttribute(attribute);
        request.setTapeProperties(tapeProperties);
        return storageService.saveTapePropertiesRequest(request);
    }

    @RequestHandlerMethod(url = "updateDriveStatus.do", requestMethod = POST)
    @RespBody
    public telnerex.msgs.web.EVGui.GenericResp updateDriveStatus(@ReqParam int driveId, @ReqParam int status) {
        SetDrivePropertiesRequest request = new SetDrivePropertiesRequest();
        DriveProperties driveProperties = new DriveProperties();
        DriveEntity driveEntity = new DriveEntity();
        driveEntity.setDriveId(driveId);
        driveProperties.setDriveEntity(driveEntity);
        driveProperties.setAttribute(-1);
        driveProperties.setStatus(status);
        request.setDriveProperties(driveProperties);
        return storageService.saveDrivePropertiesRequest(request);
    }

    @RequestHandlerMethod(url = "updateDriveMaintenanceMode.do", requestMethod = POST)
    @RespBody
    public telnerex.msgs.web.EVGui.GenericResp updateDriveMaintenanceMode(@ReqParam int driveId, @ReqParam int attribute) {
        SetDrivePropertiesRequest request = new SetDrivePropertiesRequest();
        DriveProperties driveProperties = new DriveProperties();
        DriveEntity driveEntity = new DriveEntity();
        driveEntity.setDriveId(driveId);

        driveProperties.setDriveEntity(driveEntity);
        driveProperties.setAttribute(attribute);
        driveProperties.setStatus(-1);
        request.setDriveProperties(driveProperties);
        return storageService.saveDrivePropertiesRequest(request);
    }

    @RequestHandlerMethod(url = "updateDriveMarkForReadOnly.do", requestMethod = POST)
    @RespBody
    public telnerex.msgs.web.EVGui.GenericResp updateDriveMarkForReadOnly(@ReqParam int driveId, @ReqParam int attribute) {
        SetDrivePropertiesRequest request = new SetDrivePropertiesRequest();
        DriveProperties driveProperties = new DriveProperties();
        DriveEntity driveEntity = new DriveEntity();
        driveEntity.setDriveId(driveId);

        driveProperties.setDriveEntity(driveEntity);
        driveProperties.setAttribute(attribute);
        driveProperties.setStatus(-1);
        request.setDriveProperties(driveProperties);
        return storageService.saveDrivePropertiesRequest(request);
    }

    @RequestHandlerMethod(url = "getValidateDriveInfo.do", requestMethod = GET)
    @RespBody
    public GetInfoForValidateDriveResponse getValidateDriveInfo(@ReqParam int driveId) {
        // Sends a GET_MEDIA_INFO_VALIDATE_DRIVE operation for the drive and returns the service's
        // response unchanged.
        DriveOperationRequest req = new DriveOperationRequest();
        req.setDriveOperationType(DriveOpertationType.GET_MEDIA_INFO_VALIDATE_DRIVE);
        req.setDriveId(driveId);
        return storageService.getValidateDriveInfo(req);
    }

    @RequestHandlerMethod(url = "unloadDrive.do", requestMethod = POST)
    @RespBody
    public telnerex.msgs.web.EVGui.GenericResp unloadDrive(@ReqParam int driveId) {
        // Unload, reset and replace build identical requests apart from the DriveOpertationType
        // passed to driveOperation.
        DriveOperationRequest req = new DriveOperationRequest();
        req.setDriveId(driveId);
        req.setDriveOperationType(DriveOpertationType.UNLOAD_DRIVE);
        return storageService.driveOperation(req);
    }

    @RequestHandlerMethod(url = "resetDrive.do", requestMethod = POST)
    @RespBody
    public telnerex.msgs.web.EVGui.GenericResp resetDrive(@ReqParam int driveId) {
        DriveOperationRequest req = new DriveOperationRequest();
        req.setDriveId(driveId);
        req.setDriveOperationType(DriveOpertationType.RESET_DRIVE);
        return storageService.driveOperation(req);
    }

    @RequestHandlerMethod(url = "replaceDrive.do", requestMethod = POST)
    @RespBody
    public telnerex.msgs.web.EVGui.GenericResp replaceDrive(@ReqParam int driveId) {
        DriveOperationRequest req = new DriveOperationRequest();
        req.setDriveId(driveId);
        req.setDriveOperationType(DriveOpertationType.REPLACE_DRIVE);
        return storageService.driveOperation(req);
    }

    @RequestHandlerMethod(url = "resetLibrary.do", requestMethod = POST)
    @RespBody
    public telnerex.msgs.web.EVGui.GenericResp resetLibrary(@ReqParam int libraryId) {
        // Library operations carry the enum's int value, while drive operations pass the enum
        // itself.
        LibraryOperationRequest libraryOperationRequest = new LibraryOperationRequest();
        libraryOperationRequest.setLibraryId(libraryId);
        libraryOperationRequest.setLibraryOperationType(LibraryOperationType.OPERATION_RESET.getEnumValue());
        return storageService.libraryOperation(libraryOperationRequest);
    }

    @RequestHandlerMethod(url = "exportLibraryGetMediaList.do", requestMethod = POST)
    @RespBody
    public LibraryOperationResponse exportMediaGetMediaList(@ReqParam int libraryId) {
        // Asks for the export media details through its own service method; the export itself is
        // sent by ExportLibrary with the chosen ExportOptions.
        LibraryOperationRequest libraryOperationRequest = new LibraryOperationRequest();
        libraryOperationRequest.setLibraryId(libraryId);
        libraryOperationRequest.setLibraryOperationType(LibraryOperationType.GET_EXPORT_MEDIA_DETAILS.getEnumValue());
        return storageService.exportMediaGetMediaList(libraryOperationRequest);
    }

    @RequestHandlerMethod(url = "exportLibraryInfo.do", requestMethod = POST)
    @RespBody
    public telnerex.msgs.web.EVGui.GenericResp ExportLibrary(@ReqParam int libraryId, @ReqParamObject(objectType = ReqParamObject.ObjectType.JSON) ExportOptions exportOptions) {
        // The posted export options are attached unchanged to an EXPORT_MEDIA library operation.
        LibraryOperationRequest libraryOperationRequest = new LibraryOperationRequest();
   		libraryOperationRequest.setExportOptions(exportOptions);
        libraryOperationRequest.setLibraryId(libraryId);
        libraryOperationRequest.setLibraryOperationType(LibraryOperationType.EXPORT_MEDIA.getEnumValue());
        return storageService.libraryOperation(libraryOperationRequest);
    }

    @RequestHandlerMethod(url = "cleanDrive.do", requestMethod = POST)
    @RespBody
    public int cleanDrive(@ReqParam int driveId, @ReqParam int libraryId, @ReqParam String libraryName) {
        // Wraps one drive cleaning job in a task request: an IMMEDIATE task with a single ADMIN
        // subtask of type DRIVE_CLEANING. Its admin options carry a library option naming the
        // library and a one-element drive list. The int returned is the service's result for the
        // created task.
        CreateTaskReq req = new CreateTaskReq();
        TaskInfo taskInfo = new TaskInfo();
        Task task = new Task();
        List<SubTaskInfo> subTasks = new ArrayList<SubTaskInfo>();
        SubTask subTask = new SubTask();
        SubTaskInfo subTaskInfo = new SubTaskInfo();
        AdminOption adminOption = new AdminOption();
        LibraryOption libraryOption = new LibraryOption();
        JobOption options = new JobOption();
        DriveEntity driveEntity = new DriveEntity();
        LibraryEntity libraryEntity = new LibraryEntity();
        List<DriveEntity> driveEntityList = new ArrayList<DriveEntity>();
        subTask.setOperationType(TaskOperationType.DRIVE_CLEANING);
        task.setTaskType(TaskType.IMMEDIATE);
        subTask.setSubTaskType(SubTaskType.ADMIN);
        libraryOption.setOperation(LibraryOperationType.MM_LIBARAY_SCHEDULED_DRIVE_CLEANING);
        driveEntity.setDriveId(driveId);
        libraryEntity.setLibraryId(libraryId);
        libraryEntity.setLibraryName(libraryName);
        driveEntityList.add(driveEntity);
        libraryOption.setDriveIds(driveEntityList);
        libraryOption.setLibrary(libraryEntity);
        adminOption.setLibraryOption(libraryOption);
        options.setAdminOpts(adminOption);
        subTaskInfo.setOptions(options);
        subTaskInfo.setSubTask(subTask);
        subTasks.add(subTaskInfo);

        taskInfo.setSubTasks(subTasks);
        taskInfo.setTask(task);
        req.setTaskInfo(taskInfo);
        return storageService.cleanDrive(req);
    }

    @RequestHandlerMethod(url = "validate.do", requestMethod = POST)
    @RespBody
    public int validateDrive(@ReqParam int mediaAgentId, @ReqParam String mediaAgentName, @ReqParam int drivePoolId, @ReqParam int mediaId, @ReqParam int mediaSideId, @ReqParam int volumeBlockSize, @ReqParam int driveId, @ReqParam int numberOfChunks,
            @ReqParam int chunkSize, @ReqParam int fileMarkerToStart, @ReqParam boolean chunksTillEnd, @ReqParam int libraryId, @ReqParam String libraryName) {
        // Builds the same task shape as cleanDrive, but with DRIVE_VALIDATION and exhaustive
        // validation options. The media, media side, drive pool and media agent are attached next
        // to the drive, and the chunk settings go into ValidateDrive.
        CreateTaskReq req = new CreateTaskReq();
        TaskInfo taskInfo = new TaskInfo();
        Task task = new Task();
        List<SubTaskInfo> subTasks = new ArrayList<SubTaskInfo>();
        SubTask subTask = new SubTask();
        SubTaskInfo subTaskInfo = new SubTaskInfo();
        AdminOption adminOption = new AdminOption();
        LibraryOption libraryOption = new LibraryOption();
        JobOption options = new JobOption();
        DriveEntity driveEntity = new DriveEntity();
        DrivePoolEntity drivePoolEntity = new DrivePoolEntity();
        MediaSideEntity mediaSideEntity = new MediaSideEntity();
        MediaEntity mediaEntity = new MediaEntity();
        MediaAgentEntity mediaAgentEntity = new MediaAgentEntity();
        List<DriveEntity> driveEntityList = new ArrayList<DriveEntity>();
        ValidateDrive validateDrive = new ValidateDrive();
        List<MediaEntity> mediaList = new ArrayList<MediaEntity>();
        LibraryEntity libraryEntity = new LibraryEntity();

        subTask.setOperationType(TaskOperationType.DRIVE_VALIDATION);
        task.setTaskType(TaskType.IMMEDIATE);
        subTask.setSubTaskType(SubTaskType.ADMIN);
        libraryOption.setOperation(LibraryOperationType.MM_LIBRARY_EXHAUSTIVE_DRIVE_VALIDATION);
        driveEntity.setDriveId(driveId);
        mediaEntity.setMediaId(mediaId);
        mediaList.add(mediaEntity);
        mediaSideEntity.setMediaSideId(mediaSideId);
        mediaAgentEntity.setMediaAgentId(mediaAgentId);
        mediaAgentEntity.setMediaAgentName(mediaAgentName);
        libraryEntity.setLibraryId(libraryId);
        libraryEntity.setLibraryName(libraryName);
        drivePoolEntity.setDrivePoolId(drivePoolId);

        validateDrive.setDrivePool(drivePoolEntity);
        validateDrive.setMediaSide(mediaSideEntity);
        // chunkSize is multiplied by 1024 before sending, so 64 becomes 65536. The multiplication
        // uses int arithmetic, so values above 2097151 overflow.
        validateDrive.setChunkSize(chunkSize * 1024);
        validateDrive.setChunksTillEnd(chunksTillEnd);
        validateDrive.setFileMarkerToStart(fileMarkerToStart);
        validateDrive.setNumberOfChunks(numberOfChunks);
        validateDrive.setVolumeBlockSize(volumeBlockSize);
        driveEntityList.add(driveEntity);
        libraryOption.setMedia(mediaList);
        libraryOption.setDriveIds(driveEntityList);
        libraryOption.setLibrary(libraryEntity);
        libraryOption.setMediaAgent(mediaAgentEntity);
        libraryOption.setValidateDrive(validateDrive);
        adminOption.setLibraryOption(libraryOption);
        options.setAdminOpts(adminOption);
        subTaskInfo.setOptions(options);
        subTaskInfo.setSubTask(subTask);
        subTasks.add(subTaskInfo);
        taskInfo.setSubTasks(subTasks);
        taskInfo.setTask(task);
        req.setTaskInfo(taskInfo);

        return storageService.validateDrive(req);
    }

    @RequestHandlerMethod(url = "GetscaleOutStoragePoolResp.do", requestMethod = GET)
    @RespBody
    public scaleOutStoragePoolResp getScaleOutStorageDiskInfo(@ReqParam int storagePoolId, @ReqParam int mediaAgentId) {
        // Returns the disk info of one media agent within a scale-out pool.
        return storageService.getScaleOutStorageDiskInfo(storagePoolId, mediaAgentId);
    }

    @RequestHandlerMethod(url = "rpStoreList.do", requestMethod = GET)
    @RespBody
    public List<LibraryInfoWC> getRPStoreList(){
        return storageService.getRPStoreList();
    }

    @RequestHandlerMethod(url = "getMediaAgentsInfo.do", requestMethod = GET)
    @RespBody
    public List<telnerex.msgs.web.App.MediaAgentInfo> getMediaAgentInfoList(@ReqParam String mediaAgentFilterType) {
        // Same service call as getMediaAgents.do, but returns the full info objects rather than
        // bare entities.
        return storageService.getMediaAgentList(mediaAgentFilterType);
    }

    @RequestHandlerMethod(url = "getMediaAgentDetails.do", requestMethod = GET)
    @RespBody
    public GetMediaAgentsResponse getMediaAgentDetails(@ReqParam int mediaAgentId) {
        return storageService.getMediaAgentDetails(mediaAgentId);
    }
    
    @RequestHandlerMethod(url = "updateMAMaintenanceMode.do", requestMethod = POST)
    @RespBody
    public SetMediaAgentPropertiesResp updateMAMaintenanceMode(@ReqParam int mediaAgentId, @ReqParam String mediaAgentName, 
    		@ReqParam boolean toggleMaintenanceMode, @ReqParam(required = false) Boolean enableAfterADelay,
    		@ReqParamObject(objectType = ReqParamObject.ObjectType.JSON) CVDate enableTime) {
    	// Only the maintenance fields are filled. enableAfterADelay is an optional Boolean and may
    	// be passed on as null, and enableTime is posted as JSON.
    	SetMediaAgentPropertiesReq maDetailsReq = new SetMediaAgentPropertiesReq();
    	maDetailsReq.getMediaAgentInfo().getMediaAgent().setMediaAgentId(mediaAgentId);
    	maDetailsReq.getMediaAgentInfo().getMediaAgent().setMediaAgentName(mediaAgentName);
    	maDetailsReq.getMediaAgentInfo().getMediaAgentProps().setMarkMAOfflineForMaintenance(toggleMaintenanceMode);
    	maDetailsReq.getMediaAgentInfo().getMediaAgentProps().setEnableMAAfterDelay(enableAfterADelay);
    	maDetailsReq.getMediaAgentInfo().getMediaAgentProps().setEnableMAAtDateTime(enableTime);
    	
    	return storageService.saveMAProperties(maDetailsReq);
    }
    
    @RequestHandlerMethod(url = "updateMADataTransferMode.do", requestMethod = POST)
    @RespBody
    public SetMediaAgentPropertiesResp updateMADataTransferMode(@ReqParam int mediaAgentId, @ReqParam String mediaAgentName, 
    		@ReqParam boolean optimizeForLANBackups, @ReqParam int maxNumOfParallelDataTransferOperations) {
    	// Sets the LAN-backup option and the parallel transfer limit together;
    	// updateDetailedProperties sends only the limit.
    	SetMediaAgentPropertiesReq maDetailsReq = new SetMediaAgentPropertiesReq();
    	maDetailsReq.getMediaAgentInfo().getMediaAgent().setMediaAgentId(mediaAgentId);
    	maDetailsReq.getMediaAgentInfo().getMediaAgent().setMediaAgentName(mediaAgentName);
    	maDetailsReq.getMediaAgentInfo().getMediaAgentProps().setOptimizeForConcurrentLANBackups(optimizeForLANBackups);
    	maDetailsReq.getMediaAgentInfo().getMediaAgentProps().setMaxNumOfParallelDataTransferOperations(maxNumOfParallelDataTransferOperations);
    	
    	return storageService.saveMAProperties(maDetailsReq);
    }
    
    @RequestHandlerMethod(url = "updateMAGeneralProperties.do", requestMethod = POST)
    @RespBody
    public SetMediaAgentPropertiesResp updateGeneralProperties(@ReqParam int mediaAgentId, @ReqParam String mediaAgentName, @ReqParam String description) {
    	SetMediaAgentPropertiesReq maDetailsReq = new SetMediaAgentPropertiesReq();
    	maDetailsReq.getMediaAgentInfo().getMediaAgent().setMediaAgentId(mediaAgentId);
    	maDetailsReq.getMediaAgentInfo().getMediaAgent().setMediaAgentName(mediaAgentName);
    	// The description arrives URL-encoded and is decoded as UTF-8, so "a%20b+c" becomes "a b
    	// c". If UnsupportedEncodingException is thrown, the description stays unset and the
    	// request is still sent.
    	try {
			maDetailsReq.getMediaAgentInfo().setDescription(URLDecoder.decode(description, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
		}
    	
    	return storageService.saveMAProperties(maDetailsReq);
    }
    
    @RequestHandlerMethod(url = "updateMADetailedProperties.do", requestMethod = POST)
    @RespBody
    public SetMediaAgentPropertiesResp updateDetailedProperties(@ReqParam int mediaAgentId, @ReqParam String mediaAgentName, @ReqParam int maxNumOfParallelDataTransferOperations) {
    	SetMediaAgentPropertiesReq maDetailsReq = new SetMediaAgentPropertiesReq();
    	maDetailsReq.getMediaAgentInfo().getMediaAgent().setMediaAgentId(mediaAgentId);
    	maDetailsReq.getMediaAgentInfo().getMediaAgent().setMediaAgentName(mediaAgentName);
    	maDetailsReq.getMediaAgentInfo().getMediaAgentProps().setMaxNumOfParallelDataTransferOperations(maxNumOfParallelDataTransferOperations);
    	
    	return storageService.saveMAProperties(maDetailsReq);
    }
    
    @RequestHandlerMethod(url = "updateMAStatus.do", requestMethod = POST)
    @RespBody
    public SetMediaAgentPropertiesResp updateMAStatus(@ReqParam int mediaAgentId, @ReqParam String mediaAgentName, @ReqParam boolean enableMA) {
    	// Each media agent property handler sends the agent id and name plus the one property it
    	// changes; all other properties keep the request's defaults.
    	SetMediaAgentPropertiesReq maDetailsReq = new SetMediaAgentPropertiesReq();
    	maDetailsReq.getMediaAgentInfo().getMediaAgent().setMediaAgentId(mediaAgentId);
    	maDetailsReq.getMediaAgentInfo().getMediaAgent().setMediaAgentName(mediaAgentName);
    	maDetailsReq.getMediaAgentInfo().getMediaAgentProps().setEnableMA(enableMA);
    	
    	return storageService.saveMAProperties(maDetailsReq);
    }
    
    @RequestHandlerMethod(url = "updateMARansomWareStatus.do", requestMethod = POST)
    @RespBody
    public SetMediaAgentPropertiesResp updateMARansomWareStatus(@ReqParam int mediaAgentId, @ReqParam String mediaAgentName, @ReqParam boolean enableMARansomWare) {
    	SetMediaAgentPropertiesReq maDetailsReq = new SetMediaAgentPropertiesReq();
    	maDetailsReq.getMediaAgentInfo().getMediaAgent().setMediaAgentId(mediaAgentId);
    	maDetailsReq.getMediaAgentInfo().getMediaAgent().setMediaAgentName(mediaAgentName);
    	maDetailsReq.getMediaAgentInfo().getMediaAgentProps().setIsRansomwareProtected(enableMARansomWare);
    	
    	return storageService.saveMAProperties(maDetailsReq);
    }
    
    @RequestHandlerMethod(url = "updateIndexProperties.do", requestMethod = POST)
    @RespBody
    public SetMediaAgentPropertiesResp updateIndexProperties(@ReqParam int mediaAgentId, @ReqParam String mediaAgentName, @ReqParam String indexDirectoryPath, @ReqParamObject(objectType = ReqParamObject.ObjectType.JSON) IndexLogsCacheInfo indexLogsCacheInfo) {
    	SetMediaAgentPropertiesReq maDetailsReq = new SetMediaAgentPropertiesReq();
    	maDetailsReq.getMediaAgentInfo().getMediaAgent().setMediaAgentId(mediaAgentId);
    	maDetailsReq.getMediaAgentInfo().getMediaAgent().setMediaAgentName(mediaAgentName);
    	// Copies the directory path, the enabled flag and the logs cache path out of the posted
    	// object. indexLogsCacheInfo and its logsCachePath must be present, because their getters
    	// are called directly.
    	maDetailsReq.getMediaAgentInfo().getMediaAgentProps().getIndexDirectory().setPath(indexDirectoryPath);
    	maDetailsReq.getMediaAgentInfo().getMediaAgentProps().getIndexLogsCacheInfo().setIsEnabled(indexLogsCacheInfo.getIsEnabled());
    	maDetailsReq.getMediaAgentInfo().getMediaAgentProps().getIndexLogsCacheInfo().getLogsCachePath().setPath(indexLogsCacheInfo.getLogsCachePath().getPath());
    	
    	return storageService.saveMAProperties(maDetailsReq);
    }
    
    @RequestHandlerMethod(url = "addNetworkStore.do", requestMethod = POST)
	@RespBody
	public Integer createPseudoClient(@ReqParamObject(objectType = ReqParamObject.ObjectType.JSON) CreatePseudoClientRequest createClientReq) {
    	// The service's Integer result is returned as the response.
    	return storageService.addNetworkStore(createClientReq);
	}
    
    @RequestHandlerMethod(url = "deleteStore.do", requestMethod = DELETE)
    public void deleteClient(@ReqParam Integer clientId) {
		// The client's license is released first, then the store is deleted, in that order.
		clientService.releaseLicense(clientId, null, true, true, 0);
    	storageService.deleteClient(clientId);
    }
    
    @RequestHandlerMethod(url = "getNfsStoreInfo.do", requestMethod = GET)
    @RespBody
    public List<NFSShares> getNfsStoreInfoList(@ReqParam int mediaAgentId) {
        // Lists the NFS shares served by the given media agent.
        return storageService.getNfsStoreList(mediaAgentId);
    }
    
    @RequestHandlerMethod(url = "getNFSIndexServer.do", requestMethod = GET)
    @RespBody
    public EdgeDriveIndexServerDiscoverResp getNfsIndexServerList() {
    	return storageService.getNfsIndexList();
    }
    
    @RequestHandlerMethod(url = "getUsers.do", requestMethod = GET)
    @RespBody
    public GetEdgeDriveSystemUsersResp getNfsUserList() {
    	return storageService.getUserList();
    }
    
    @RequestHandlerMethod(url = "getNFSServer.do", requestMethod = GET)
    @RespBody
    public EdgeDriveIndexServerDiscoverResp getNfsServerList() {
    	return storageService.getServerList();
    }
    
    @RequestHandlerMethod(url = "getStoragePolicy.do", requestMethod = GET)
    @RespBody
    public UserStoragePolicyMsg getStoragePolicyList() {
    	// Returns the user storage policy message; storagePoliciesList.do below returns plain
    	// policy entities.
    	return storageService.getStoragePolicyList();
    }
    
    @RequestHandlerMethod(url = "storagePoliciesList.do", requestMethod = GET)
    @RespBody
    public List<StoragePolicyEntity> getStoragePolicies(){
        return storageService.getStoragePolicies();
    }
    
    @RequestHandlerMethod(url = "getPointInTimeViews.do", requestMethod = GET)
    @RespBody
    public GetPointInTimeViewsResponse getPointInTimeViews(@ReqParam int subClientId) {
    	return storageService.getPointInTimeViews(subClientId);
    }
    
    @RequestHandlerMethod(url = "setPointInTimeViews.do", requestMethod = POST)
   	@RespBody
    public setPointInTimeViewsResponse setPointInTimeViews(@ReqParamObject(objectType = ReqParamObject.ObjectType.JSON) setPointInTimeViewsRequest setpit, @ReqParam String viewsXML) {

    	// viewsXML arrives with '#' standing for '<', and every '#' is turned back, so "#views>"
    	// becomes "<views>". As a result, a literal '#' cannot reach the service.
    	String semiXML = viewsXML.replace('#', '<');
    	setpit.setViewsXML(semiXML);
    	return storageService.setPointInTimeViews(setpit);
    }
    
    @RequestHandlerMethod(url = "NFSObjectStoreCache.do", requestMethod = GET)
    @RespBody
    public GetNFSCacheInformationResp NFSObjectStoreCache(@ReqParam int mediaAgentId) {
    	// Fetches the NFS object store cache information for one media agent.
    	return storageService.NFSObjectStoreCache(mediaAgentId);
    }
    
    @RequestHandlerMethod(url = "getNfsSubClientDetails.do", requestMethod = GET)
    @RespBody
    public GetSubClientPropertiesResponse getNfsSubClientDetails(@ReqParam int subClientId) {
    	return storageService.getNfsSubClientDetails(subClientId);
    }
    
    @RequestHandlerMethod(url = "getNfsSubClientPolicyDetails.do", requestMethod = GET)
    @RespBody
    public GetSubClientPropertiesResponse getNfsSubClientPolicyDetails(@ReqParam int nfsSCPolicyId) {
    	return storageService.getNfsSubClientPolicyDetails(nfsSCPolicyId);
    }
    
    
    @RequestHandlerMethod(url = "GetCloudVMManagementInfoForMA.do", requestMethod = GET)
    @RespBody
    public GetCloudVMManagementInfoResp getCloudVMManagementInfoForMA(@ReqParam Integer mediaAgentId) {
        // Fetches the cloud VM power management info of a media agent.
        return storageService.getCloudVMManagementInfoForMA(mediaAgentId);
    }

    @RequestHandlerMethod(url = "CloudVMPowerManagementOperation.do", requestMethod = GET)
    @RespBody
    public telnerex.msgs.web.EVGui.GenericResp CloudVMPowerManagementOperation(@ReqParam Integer mediaAgentId, @ReqParam Integer operationType) {
        // Runs a power operation on the media agent's cloud VM; operationType is passed on as the
        // raw Integer.
        return storageService.CloudVMPowerManagementOperation(mediaAgentId, operationType);
    }

    @RequestHandlerMethod(url = "updatePowerManagementDetails.do", requestMethod = POST)
   	@RespBody
    public telnerex.msgs.web.EVGui.GenericResp setCloudVMManagementInfoForMA(@ReqParam Integer mediaAgentId, @ReqParamObject(objectType = ReqParamObject.ObjectType.JSON) CloudVMPowerManagementInfo powerManagementInfo, @ReqParam Boolean useMediaAgent) {
        // Wraps the posted power management info with the media agent id as the host id and the
        // useMediaAgent flag.
        final SetCloudVMManagementInfoReq setCloudVMManagementInfoReq = new SetCloudVMManagementInfoReq();
        setCloudVMManagementInfoReq.setHostId(mediaAgentId);
        setCloudVMManagementInfoReq.setPowerManagementInfo(powerManagementInfo);
        setCloudVMManagementInfoReq.setUseMediaAgent(useMediaAgent);
        return storageService.SetCloudVMManagementInfoForMA(setCloudVMManagementInfoReq);
    }

    @RequestHandlerMethod(url = "isDeleteMountPathAllowed.do", requestMethod = GET)
    @RespBody
    public telnerex.msgs.web.EVGui.GenericResp isDeleteMountPathAllowed(@ReqParam int mountPathId) {
        // Asks the service whether the mount path may be deleted and returns its reply as is.
        return storageService.isDeleteMountPathAllowed(mountPathId);
    }

    @RequestHandlerMethod(url = "updateNfsCache.do", requestMethod = POST)
    @RespBody
    public UpdateNFSCacheInformationResp setNfsCacheInfo(@ReqParam String cacheDirectory, @ReqParam Integer pruneHighWaterMark, @ReqParam Integer mediaAgentId) {
        // Builds an NFS cache update that names the media agent as the NFS server by id only, with
        // the cache directory and prune high water mark taken from the request.
        final UpdateNFSCacheInformationReq req = new UpdateNFSCacheInformationReq();
        NFSCacheInformation nfsCache = new NFSCacheInformation();

        MediaAgentEntity mediaAgent = new MediaAgentEntity();
        mediaAgent.setMediaAgentId(mediaAgentId);
        nfsCache.setNfsServer(mediaAgent);
        nfsCache.setCacheDirectory(cacheDirectory);
        nfsCache.setPruneHighWaterMark(pruneHighWaterMark);
        req.setNfsCache(nfsCache);
        return storageService.sendNFSCacheInformation(req);
    }
}
