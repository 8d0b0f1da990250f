/*
 * Wraps the storage management REST calls of the web server. Each public method builds a request
 * message, sends it through serverBroker as a GET, POST, PUT or DELETE on a fixed path, and
 * returns the reply or a part of it. Library and mount path changes share one route, from
 * addOrDeleteLibraryOrMountPath into sendDiskOrCloudLibraryRequest; that route and the drive
 * controller calls clear the MOUNTPATHS cache context before posting. Storage pool creation flows
 * from addStoragePool(StorageLibraryInfo, ...) into addStoragePool(StoragePoolSettings, String),
 * which builds the storage entries and then fills the primary copy through the dedup or non-dedup
 * helper. Copy create and update rewrite the caller's StoragePolicyCopyInfo (flags, copy type,
 * retention) in place before sending, and many methods turn a reply's error code or message into a
 * ServerException.
 */
package telnerex.web.storage.LD;

import telnerex.msgs.web.Api.GetStoragePoolListResp;
import telnerex.msgs.web.Api.StoragePoolInfo;
import telnerex.msgs.web.App.AppIdxAccessPath;
import telnerex.msgs.web.App.AppParallelDedupConfig;
import telnerex.msgs.web.App.AppSIDBMAInfo;
import telnerex.msgs.web.App.AppSubStoreInfo;
import telnerex.msgs.web.App.ArchiveGroupType;
import telnerex.msgs.web.App.CopyType;
import telnerex.msgs.web.App.CreatePseudoClientRequest;
import telnerex.msgs.web.App.CreatePseudoClientResponse;
import telnerex.msgs.web.App.CreateStoragePolicyCopyReq;
import telnerex.msgs.web.App.CreateStoragePolicyCopyResp;
import telnerex.msgs.web.App.CreateStoragePolicyReq;
import telnerex.msgs.web.App.CreateStoragePolicyResp;
import telnerex.msgs.web.App.DedupeFlags;
import telnerex.msgs.web.App.DeleteClientResponse;
import telnerex.msgs.web.App.DiskOperationType;
import telnerex.msgs.web.App.EdgeDriveIndexServerDiscoverResp;
import telnerex.msgs.web.App.FlagEnum;
import telnerex.msgs.web.App.GenericArchiveGroupResp;
import telnerex.msgs.web.App.GenericEntityNode;
import telnerex.msgs.web.App.GenericEntityResp;
import telnerex.msgs.web.App.GetEdgeDriveSystemUsersResp;
import telnerex.msgs.web.App.GetMediaAgentsResponse;
import telnerex.msgs.web.App.GetNFSCacheInformationResp;
import telnerex.msgs.web.App.GetNFSShareResp;
import telnerex.msgs.web.App.GetPointInTimeViewsResponse;
import telnerex.msgs.web.App.GetSubClientPropertiesResponse;
import telnerex.msgs.web.App.IdName;
import telnerex.msgs.web.App.IdxSIDBStore;
import telnerex.msgs.web.App.NFSShares;
import telnerex.msgs.web.App.RetentionFlags;
import telnerex.msgs.web.App.RetentionRules;
import telnerex.msgs.web.App.ScaleoutConfigurationType;
import telnerex.msgs.web.App.ScaleoutStorageDiskOperationReq;
import telnerex.msgs.web.App.SetMediaAgentPropertiesReq;
import telnerex.msgs.web.App.SetMediaAgentPropertiesResp;
import telnerex.msgs.web.App.Storage;
import telnerex.msgs.web.App.StoragePolicyCopyExtendedFlags;
import telnerex.msgs.web.App.StoragePolicyCopyFlags;
import telnerex.msgs.web.App.StoragePolicyCopyInfo;
import telnerex.msgs.web.App.StoragePolicyFlags;
import telnerex.msgs.web.App.StorageSubType;
import telnerex.msgs.web.App.StorageType;
import telnerex.msgs.web.App.UpdateNFSCacheInformationReq;
import telnerex.msgs.web.App.UpdateNFSCacheInformationResp;
import telnerex.msgs.web.App.UpdateStoragePolicyCopyReq;
import telnerex.msgs.web.App.UpdateStoragePolicyReq;
import telnerex.msgs.web.App.UserStoragePolicyMsg;
import telnerex.msgs.web.App.setPointInTimeViewsRequest;
import telnerex.msgs.web.App.setPointInTimeViewsResponse;
import telnerex.msgs.web.CVGui.EZConfigureTapeLibraryDrivesReq;
import telnerex.msgs.web.CVGui.EZGetTapeLibrariesReq;
import telnerex.msgs.web.CVGui.EZGetTapeLibrariesResp;
import telnerex.msgs.web.CVGui.EZTapeDrive;
import telnerex.msgs.web.CVGui.EZTapeLibrary;
import telnerex.msgs.web.Common.UserPassword;
import telnerex.msgs.web.CvEntities.ClientGroupEntity;
import telnerex.msgs.web.CvEntities.CredentialEntity;
import telnerex.msgs.web.CvEntities.DrivePoolEntity;
import telnerex.msgs.web.CvEntities.EntityType;
import telnerex.msgs.web.CvEntities.LibraryEntity;
import telnerex.msgs.web.CvEntities.MediaAgentEntity;
import telnerex.msgs.web.CvEntities.StoragePolicyEntity;
import telnerex.msgs.web.CvEntities.StoragePoolEntity;
import telnerex.msgs.web.EVGui.ConfigureStorageLibraryReq;
import telnerex.msgs.web.EVGui.ConfigureStorageLibraryResp;
import telnerex.msgs.web.EVGui.DDBInformation;
import telnerex.msgs.web.EVGui.DriveInfoWC;
import telnerex.msgs.web.EVGui.GenericResp;
import telnerex.msgs.web.EVGui.GetCloudVMManagementInfoResp;
import telnerex.msgs.web.EVGui.GetDedupDatabaseInformationResp;
import telnerex.msgs.web.EVGui.GetDeviceInfoForMPWCResp;
import telnerex.msgs.web.EVGui.GetDriveInfoWCResp;
import telnerex.msgs.web.EVGui.GetLibraryInfoWCResp;
import telnerex.msgs.web.EVGui.GetLibraryListWCReq;
import telnerex.msgs.web.EVGui.GetLibraryListWCResp;
import telnerex.msgs.web.EVGui.GetMAListOfWinAndUnixResp;
import telnerex.msgs.web.EVGui.GetMediaAgentInfoWCResp;
import telnerex.msgs.web.EVGui.GetMediaAgentListWCResp;
import telnerex.msgs.web.EVGui.GetStoragePoolDetailsResp;
import telnerex.msgs.web.EVGui.IntervalWindow;
import telnerex.msgs.web.EVGui.LibraryInfoWC;
import telnerex.msgs.web.EVGui.MAInfo;
import telnerex.msgs.web.EVGui.MMConfigurationLockType;
import telnerex.msgs.web.EVGui.MMConfigurationLockUnlock;
import telnerex.msgs.web.EVGui.MMConfigurationLockUnlockReq;
import telnerex.msgs.web.EVGui.MMDevicePathInfoReq;
import telnerex.msgs.web.EVGui.MMDevicePathInfoResp;
import telnerex.msgs.web.EVGui.MediaAgentInfoWC;
import telnerex.msgs.web.EVGui.MediaAgentMountPathInfo;
import telnerex.msgs.web.EVGui.MountPathInfo;
import telnerex.msgs.web.EVGui.MountPathInfoWC;
import telnerex.msgs.web.EVGui.RPStoreLibraryInfo;
import telnerex.msgs.web.EVGui.RPStoreLibraryReq;
import telnerex.msgs.web.EVGui.RPStoreLibraryResp;
import telnerex.msgs.web.EVGui.SetCloudVMManagementInfoReq;
import telnerex.msgs.web.EVGui.SetDrivePropertiesRequest;
import telnerex.msgs.web.EVGui.SetTapeLibraryPropertiesRequest;
import telnerex.msgs.web.EVGui.StorageLibraryInfo;
import telnerex.msgs.web.EVGui.StoragePoolDetails;
import telnerex.msgs.web.EVGui.scaleOutStoragePoolResp;
import telnerex.msgs.web.TMMsg.CreateTaskReq;
import telnerex.msgs.web.TMMsg.CreateTaskResp;
import telnerex.msgs.web.TMMsg.DriveOperationRequest;
import telnerex.msgs.web.TMMsg.GetInfoForValidateDriveResponse;
import telnerex.msgs.web.TMMsg.LibraryOperationRequest;
import telnerex.msgs.web.TMMsg.LibraryOperationResponse;
import telnerex.msgs.web.TMMsg.LibraryType;
import telnerex.web.config.CVConfig;
import telnerex.web.config.CVSessionContext;
import telnerex.web.core.CVUtil;
import telnerex.web.core.CacheService;
import telnerex.web.core.LoginContext;
import telnerex.web.core.net.RequestObject;
import telnerex.web.core.net.ServerBroker;
import telnerex.web.core.net.ServerException;
import telnerex.web.core.net.ServerResponse;
import telnerex.web.util.Base64;
import telnerex.web.util.ClientPropertiesUtil;
import telnerex.web.util.UrlString;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StorageService {

    private static final String AUTO_FILL_ACCESS_PATH = "autoFillAccessPath";
    private static final String USE_EXISTING = "useExisting";

    /**
     * Cache context key cleared through cacheService.clearContext before each drive controller
     * edit, share or delete call and each /Library configure post, so cached mount path data is
     * dropped before the server-side change is requested.
     */
    public static final String MOUNTPATHS = "MOUNTPATHS";
    private static Logger logger = LoggerFactory.getLogger(StorageService.class);

    /**
     * Operation codes written into StorageLibraryInfo.setOpType; they are distinct powers of two
     * (1, 2, 4, 8, 16, 32, 1024), and each call in this class sets exactly one of them.
     * DELETE_LIBRARY is also reused as the op type of the RPStore delete request.
     */
    public static final int ADD_DISK_CLOUD_LIBRARY =1;
    public static final int DELETE_LIBRARY=2;
    public static final int ADD_MOUNTPATH = 4;
    public static final int EDIT_MOUNTPATH=8;
    public static final int DELETE_MOUNTPATH=16;
    public static final int RENAME_LIBRARY=32;
    public static final int DEL_MOUNTPATH_FORCE=1024;

    /**
     * Server type and auth type codes compared in addStoragePool(StoragePoolSettings, String):
     * Amazon_S3 and Microsoft_Azure pick the saved credential user name format, Default is the
     * auth type value that skips the login name, and Metallic skips building the host and login
     * part of the user name entirely.
     */
    public static final int Amazon_S3 = 2;
    public static final int Microsoft_Azure = 3;
    public static final int Default = 0;
    public static final int Metallic = 400;

    @Inject
    CVUtil cvUtil;

    /**
     * Every remote call in this class goes through serverBroker; getResponse is given the request
     * and the reply class to read the answer into.
     */
    @Inject
    ServerBroker serverBroker;

    @Inject
    CacheService cacheService;

    @Inject
    CVConfig cvConfig;

    @Inject
    LoginContext loginContext;

    @Inject
    ClientPropertiesUtil clientPropertiesUtil;

    /**
     * Supplies the operator company id that is forwarded as a request header by
     * getMAListForStoragePool and getAllStoragePools, and the locale used for the localized pool
     * loading error.
     */
    @Inject
    CVSessionContext sessionContext;

    /**
     * Add and edit send different parts of the library: an edit identifies the library by id only
     * and ignores mediaAgentId, mountPath, loginName and password, while an add sends the media
     * agent, the mount path and, when given, the login. Both carry the maximum space per RPStore
     * and the interval window, and both post to the same /Replications/RPStore endpoint as delete
     * and detail reads.
     */
    public RPStoreLibraryResp addOrEditRPStore(String mountPath,
            String loginName, String password, int mediaAgentId, String libraryName, boolean isEdit,
            int libraryId, int maxThreshold, IntervalWindow intervalWindow) {
        RPStoreLibraryInfo rpLibrary = new RPStoreLibraryInfo();
        StorageLibraryInfo storageLibrary = new StorageLibraryInfo();
        RPStoreLibraryReq libReq = new RPStoreLibraryReq();
        rpLibrary.setMaxSpacePerRPStoreGB(maxThreshold);
        rpLibrary.setIntervalWindow(intervalWindow);
        storageLibrary.setLibraryName(libraryName);
        if(isEdit){
            storageLibrary.setLibraryId(libraryId);
            libReq.setOpType(4);
            libReq.setUpdateFlags(25L);
        }
        else {
            storageLibrary.setMediaAgentId(mediaAgentId);
            storageLibrary.setMountPath(mountPath);
            // Credentials are attached only for a non-null, non-empty login name; the password is
            // then expected Base64-encoded and is decoded to bytes here, so a null password with a
            // login name reaches Base64.decode.
            if(loginName!=null&&!loginName.equals("")){
                storageLibrary.setLoginName(loginName);
                storageLibrary.setPassword(Base64.decode(password));
            }
            libReq.setOpType(1);
        }
        libReq.setRpLibrary(rpLibrary);
        libReq.setStorageLibrary(storageLibrary);
        String api = "/Replications/RPStore";
        RequestObject reqHolder = RequestObject.post(api, libReq);
        return serverBroker.getResponse(reqHolder, RPStoreLibraryResp.class);
    }

    /**
     * Sends the caller's library object as it is, with an empty RPStore block and op type
     * DELETE_LIBRARY. The reply is fetched but not inspected, so a failure reaches the caller only
     * if serverBroker itself throws.
     */
    public void deleteRPStore(StorageLibraryInfo lib) {
        RPStoreLibraryInfo rpLibrary = new RPStoreLibraryInfo();
        RPStoreLibraryReq libReq = new RPStoreLibraryReq();
        libReq.setRpLibrary(rpLibrary);
        libReq.setStorageLibrary(lib);
        libReq.setOpType(DELETE_LIBRARY);
        String api = "/Replications/RPStore";
        RequestObject reqHolder = RequestObject.post(api, libReq);
        serverBroker.getResponse(reqHolder, RPStoreLibraryResp.class);
    }

    /**
     * Reads RPStore details by posting op type 8 with only the library id set; unlike the other
     * lookups in this class it is a POST to the same endpoint used for add and delete, and the
     * full reply is returned.
     */
    public RPStoreLibraryResp getRPStoreDetail(Integer libraryId) {
        RPStoreLibraryInfo rpLibrary = new RPStoreLibraryInfo();
        StorageLibraryInfo storageLibrary = new StorageLibraryInfo();
        storageLibrary.setLibraryId(libraryId);
        RPStoreLibraryReq libReq = new RPStoreLibraryReq();
        libReq.setRpLibrary(rpLibrary);
        libReq.setStorageLibrary(storageLibrary);
        libReq.setOpType(8);
        String api = "/Replications/RPStore";
        RequestObject reqHolder = RequestObject.post(api, libReq);
        return serverBroker.getResponse(reqHolder, RPStoreLibraryResp.class);
    }


    /**
     * Goes through the shared library route with isDeconfigRequired false, so the request carries
     * isConfigRequired = 1 and the caller's lib gets op type ADD_MOUNTPATH.
     */
    public void addMountPath(StorageLibraryInfo lib){

        addOrDeleteLibraryOrMountPath(lib, ADD_MOUNTPATH, false);
    }

    /**
     * The password must not be null; it is sent as UTF-8 bytes. The base folder is sent only for
     * cloud libraries (isCloud == 1).
     */
    public void editMountPath(StorageLibraryInfo lib, String newMountPath, String loginName, String password, String baseFolder){
       // The op type is written into the caller's object, which is then sent as the current
       // library; the new mount path, login, password and base folder travel separately in
       // libNewProp.
       lib.setOpType(EDIT_MOUNTPATH);
        ConfigureStorageLibraryReq req = new ConfigureStorageLibraryReq();
        req.setLibrary(lib);
        StorageLibraryInfo newInfo = new StorageLibraryInfo();
        newInfo.setMountPath(newMountPath);
        newInfo.setLoginName(loginName);
        newInfo.setPassword(password.getBytes(StandardCharsets.UTF_8));
        if(lib.getIsCloud() == 1){
            newInfo.setBaseFolder(baseFolder);
        }
        req.setLibNewProp(newInfo);
        sendDiskOrCloudLibraryRequest(req);
    }

    /**
     * Reuses the EDIT_MOUNTPATH op type to change only the writer count, the enabled state and the
     * data block reference setting; these three values are the only fields placed in libNewProp,
     * and the caller's lib is modified (op type and possibly media agent id) before it is sent.
     */
    public void updateBackupLocation(StorageLibraryInfo lib, int enabledMP,int preventDataBlockReferences, int numOfWritersForMountpath){
        // A library without a media agent id is sent with media agent 2.
        if (lib.getMediaAgentId() == 0) lib.setMediaAgentId(2);
        lib.setOpType(EDIT_MOUNTPATH);
        ConfigureStorageLibraryReq req = new ConfigureStorageLibraryReq();
        req.setLibrary(lib);
        StorageLibraryInfo newInfo = new StorageLibraryInfo();
        newInfo.setNumOfWritersForMountpath(numOfWritersForMountpath);
        newInfo.setEnabledMP(enabledMP);
        newInfo.setPreventDataBlockReferences(preventDataBlockReferences);
        req.setLibNewProp(newInfo);
        sendDiskOrCloudLibraryRequest(req);
    }

    /**
     * Only the new name is placed in libNewProp, and isConfigRequired is set, the same flag the
     * add route uses instead of the deconfigure flag.
     */
    public void  renameDiskOrCloudLibrary(StorageLibraryInfo lib, String newName){
        lib.setOpType(RENAME_LIBRARY);
        ConfigureStorageLibraryReq req = new ConfigureStorageLibraryReq();
        req.setLibrary(lib);
        req.setIsConfigRequired(1);
        StorageLibraryInfo newInfo = new StorageLibraryInfo();
        newInfo.setLibraryName(newName);
        req.setLibNewProp(newInfo);
        sendDiskOrCloudLibraryRequest(req);
    }

    /**
     * Returns the library object taken from the server's ConfigureStorageLibraryResp, not the
     * argument, so any values the server fills in are only visible on the returned object.
     */
    public StorageLibraryInfo addDiskOrCloudLibrary(StorageLibraryInfo lib){
        return addOrDeleteLibraryOrMountPath(lib, ADD_DISK_CLOUD_LIBRARY, false);
    }

    /**
     * Wraps an already configured library into StoragePoolSettings and delegates to the settings
     * overload, which returns the storage policy id of the created pool. A dedupPath with text
     * gives a DEDUPLICATION pool with one partition on the library's media agent; a null or empty
     * dedupPath gives a NON-DEDUPLICATION pool with no partition list.
     */
    public int addStoragePool(StorageLibraryInfo libInfo, String dedupPath, String storagePoolName){
        String storagePoolType = "DEDUPLICATION";
        // The whole condition is equivalent to StringUtils.isEmpty(dedupPath): the second clause
        // needs a string that is non-empty and at the same time equal to the empty string ignoring
        // case, which cannot happen.
        if((dedupPath==null || StringUtils.isEmpty(dedupPath)) || (StringUtils.isNotEmpty(dedupPath) && dedupPath.equalsIgnoreCase("")) ){
            storagePoolType = "NON-DEDUPLICATION";
        }

        StoragePoolSettings storagePool = new StoragePoolSettings();
        // The library id and name come from the passed library, so the settings overload skips
        // building storage entries unless this id is 0.
        storagePool.setLibrary(new IdName().setId(libInfo.getLibraryId()).setName(libInfo.getLibraryName()));
        // A client group must be present because the settings overload reads its id and name
        // without a null check; an IdName with nothing set is used here.
        storagePool.setClientGroup(new IdName());
        MediaAgentEntity mediaAgent = new MediaAgentEntity();
        mediaAgent.setMediaAgentId(libInfo.getMediaAgentId());
        mediaAgent.setMediaAgentName(libInfo.getMediaAgentName());
        storagePool.setMediaAgent(mediaAgent);
        storagePool.setName(storagePoolName);
        // An empty mount path keeps both copy helpers from replacing the library id with 0 and the
        // library name with the path, so the existing library stays referenced.
        storagePool.setMountPath("");
        if(storagePoolType.equalsIgnoreCase("DEDUPLICATION")){
            List<StoragePoolSettings.DDBSettings> ddbInfo = new ArrayList<StoragePoolSettings.DDBSettings>();
            StoragePoolSettings.DDBSettings ddbObj = new StoragePoolSettings.DDBSettings();
            ddbObj.setMountPath(dedupPath);
            ddbObj.setMediaAgentId(libInfo.getMediaAgentId());
            ddbObj.setMediaAgentName(libInfo.getMediaAgentName());
            ddbObj.setDisplayName(libInfo.getMediaAgentName() + " add "+dedupPath);
            ddbInfo.add(ddbObj);
            storagePool.setPartitionInfo(ddbInfo);
        }
        return addStoragePool(storagePool, storagePoolType);
    }



    /**
     * Library type 9 is sent without the deconfigure flag and gets isConfigRequired instead; every
     * other library type is sent with isDeconfigLibrary = 1.
     */
    public void deleteLibrary(StorageLibraryInfo lib){
        boolean isDeconfigRequired = true;
        if(lib.getLibraryType() == 9){
            isDeconfigRequired = false;
        }
        addOrDeleteLibraryOrMountPath(lib, DELETE_LIBRARY, isDeconfigRequired);
    }

    /**
     * Sent with isDeconfigLibrary = 1 and op type DELETE_MOUNTPATH; the GUI flag is never set on
     * this path.
     */
    public void deleteMountPath(StorageLibraryInfo lib){
        addOrDeleteLibraryOrMountPath(lib, DELETE_MOUNTPATH, true);
    }

    /**
     * Differs from deleteMountPath only by the op type DEL_MOUNTPATH_FORCE, which also lets
     * addOrDeleteLibraryOrMountPath mark the request as coming from the GUI when the configuration
     * allows forced deletion.
     */
    public void deleteMountPathForced(StorageLibraryInfo lib){
        addOrDeleteLibraryOrMountPath(lib, DEL_MOUNTPATH_FORCE, true);
    }


    /**
     * Central route for library and mount path add and delete: writes opt into the caller's lib,
     * sets exactly one of isDeconfigLibrary or isConfigRequired, and hands the request to
     * sendDiskOrCloudLibraryRequest, which clears the mount path cache first. Returns the library
     * from the server reply.
     */
    public StorageLibraryInfo addOrDeleteLibraryOrMountPath(StorageLibraryInfo lib, int opt, boolean isDeconfigRequired){
        ConfigureStorageLibraryReq req = new ConfigureStorageLibraryReq();
        req.setLibrary(lib);
        lib.setOpType(opt);
        // isRequestFromGUI is set only for DEL_MOUNTPATH_FORCE and only when cvConfig does not
        // disallow forced mount path deletion; otherwise the forced op type is sent without that
        // flag.
        if (!cvConfig.isDisallowForceDeleteMountPath() && opt == DEL_MOUNTPATH_FORCE) {
            req.setIsRequestFromGUI(1);
        }
        if(isDeconfigRequired){
            req.setIsDeconfigLibrary(1);
        }else{
            req.setIsConfigRequired(1);
        }
        return sendDiskOrCloudLibraryRequest(req);
    }

    /**
     * Posts the device path list for one mount path to the editController action. The cache is
     * cleared before the call, so it is dropped even if the call fails; unlike the share and
     * delete variants below, the reply's error string is not checked here.
     */
    public void editDiskOrCloudMountPath(Vector devicePathInfo, int mountPathId){
        MMDevicePathInfoReq req = new MMDevicePathInfoReq();
        req.setMountpathId(mountPathId);
        req.setInfoList(devicePathInfo);
        cacheService.clearContext(MOUNTPATHS, null);
        String url = "/DriveController?action=editController";
        serverBroker.getResponse(RequestObject.post(url, req), MMDevicePathInfoResp.class);
    }

    /**
     * Posts the device path list for one mount path to the addController action and checks the
     * reply afterwards.
     */
    public void shareDiskOrCloudMountPath(Vector devicePathInfo, int mountPathId){
        MMDevicePathInfoReq req = new MMDevicePathInfoReq();
        req.setMountpathId(mountPathId);
        req.setInfoList(devicePathInfo);
        cacheService.clearContext(MOUNTPATHS, null);
        String url = "/DriveController?action=addController";
        MMDevicePathInfoResp resp = serverBroker.getResponse(RequestObject.post(url, req), MMDevicePathInfoResp.class);
        // A non-empty error string in the reply is logged and thrown as ServerException; a null
        // reply passes silently, and a reply whose error or error string is missing is
        // dereferenced directly.
        if(resp!= null && !resp.getError().getErrorString().equalsIgnoreCase("")){
            logger.error(resp.getError().getErrorString());
            throw new ServerException(resp.getError().getErrorString());
        }
    }

    /**
     * Same request shape and the same error rule as shareDiskOrCloudMountPath, but against the
     * deleteController action.
     */
    public void deleteDiskOrCloudMAController(Vector devicePathInfo, int mountPathId){
        MMDevicePathInfoReq req = new MMDevicePathInfoReq();
        req.setMountpathId(mountPathId);
        req.setInfoList(devicePathInfo);
        cacheService.clearContext(MOUNTPATHS, null);
        String url = "/DriveController?action=deleteController";
        MMDevicePathInfoResp resp = serverBroker.getResponse(RequestObject.post(url, req), MMDevicePathInfoResp.class);
        if(resp!= null && !resp.getError().getErrorString().equalsIgnoreCase("")){
            logger.error(resp.getError().getErrorString());
            throw new ServerException(resp.getError().getErrorString());
        }
    }


    /**
     * Every /Library configure post from this class ends here. The cache is cleared before the
     * post so later mount path reads fetch fresh data, and only the library part of the reply is
     * returned.
     */
    public StorageLibraryInfo sendDiskOrCloudLibraryRequest(ConfigureStorageLibraryReq req){
        cacheService.clearContext(MOUNTPATHS, null);
        String url = "/Library";
        return serverBroker.getResponse(RequestObject.post(url, req), ConfigureStorageLibraryResp.class).getLibrary();
    }

    public UpdateNFSCacheInformationResp sendNFSCacheInformation(UpdateNFSCacheInformationReq req){
        // The media agent id is read from the request's NFS cache server entry and appended to the
        // query string, so the request must already carry nfsCache and nfsServer.
        String url = "/NFSObjectStores/Cache?mediaAgentId="+ req.getNfsCache().getNfsServer().getMediaAgentId();
        return serverBroker.getResponse(RequestObject.post(url, req), UpdateNFSCacheInformationResp.class);
    }


    /**
     * Asks whether a mount path may be deleted and returns the server's GenericResp for the caller
     * to interpret. Any failure, including a ServerException raised by the broker, is rethrown as
     * a new ServerException with code -1 and only the original message.
     */
    public GenericResp isDeleteMountPathAllowed(int mountPathId) {
        String url = "/MountPath/" + mountPathId + "/IsMountPathDeletionAllowed";
        RequestObject reqHolder = RequestObject.get(url);
        try {
            GenericResp resp = serverBroker.getResponse(reqHolder, GenericResp.class);
            logger.debug("Can detete mountpath request is successful ");
            return resp;
        } catch (Exception e) {
            throw new ServerException(-1, e.getMessage(), true);
        }
    }

    /**
     * A null library returns null without any call. Id 0 is sent as it is; getAllMountPaths relies
     * on this to ask without naming a specific library.
     */
    public MediaAgentMountPathInfo getMountPaths(IdName library){
        if(library == null){
            return null;
        }
        String url = "/Library/" + library.getId() + "/MountPath";
        RequestObject r = RequestObject.get(url);
        return serverBroker.getResponse(r,MediaAgentMountPathInfo.class);
    }

    /**
     * Never passes null, so getMountPaths always reaches the server here; the list is read from
     * getMountPathDetails of the reply.
     */
    public List<MountPathInfo> getAllMountPaths(){
        IdName noLib = new IdName();
        noLib.setId(0);
        return getMountPaths(noLib).getMountPathDetails();
    }

    /**
     * With a web server configured it asks the IndexServerNodes endpoint; otherwise it lists media
     * agents, excluding deconfigured ones and not restricting to those with a web server. Both
     * replies are read as GenericEntityResp and only their response list is returned.
     */
    public List<GenericEntityNode> getIndexServerNodes(boolean hasWebServerConfigured) {
        String api = hasWebServerConfigured ? "IndexServerNodes" :
                            "MediaAgent?excludeDeconfigured=true&includeMAWithWebserverOnly=false";
        RequestObject reqObj = RequestObject.get(api);
        return serverBroker.getResponse(reqObj, GenericEntityResp.class).getResponse();
    }

    public List<MAInfo> getMAListForStoragePool() {

        String url = "/mediaAgentsForDDB";
        RequestObject reqObj = RequestObject.get(url);
        // When the session has a non-empty operator company id it is sent as the operatorCompanyId
        // header; without one no custom header is set. getAllStoragePools applies the same rule.
        if(sessionContext.getOperatorCompanyId() != null && !StringUtils.isEmpty(sessionContext.getOperatorCompanyId())) {
            Map<String, String> reqHeader = new HashMap<>();
            reqHeader.put("operatorCompanyId", sessionContext.getOperatorCompanyId());
            reqObj.setCustomHeaders(reqHeader);
        }
        return serverBroker.getResponse(reqObj, GetMAListOfWinAndUnixResp.class).getMAList();
    }

    public List<telnerex.msgs.web.App.MediaAgentInfo> getMediaAgentList(String mediaAgentFilterType) {
    	// A null filter defaults to SCALEOUT_STORAGEPOOL. The filter text is concatenated into the
    	// query without encoding, so it must already be a valid query value.
    	if(mediaAgentFilterType == null)
    	    mediaAgentFilterType = "SCALEOUT_STORAGEPOOL";

        String url = "/V2/MediaAgents?filterType="+mediaAgentFilterType;
        RequestObject reqObj = RequestObject.get(url);
        return serverBroker.getResponse(reqObj, GetMediaAgentsResponse.class).getMediaAgentList();
    }

    public MountPathInfoWC getDeviceInfoForMountPath(int mountPathId){
        // The mount path id goes into the query string; only the mount path info part of the reply
        // is returned.
        String url = "/DriveController?MountPathId=" + mountPathId;
        RequestObject r = RequestObject.get(url);

        return serverBroker.getResponse(r, GetDeviceInfoForMPWCResp.class).getMountPathInfo();
    }

    public DriveInfoWC getDrivePoolInfo(int driveId){
        String url = "/DrivePool?DriveId=" + driveId;
        RequestObject r = RequestObject.get(url);

        return serverBroker.getResponse(r, GetDriveInfoWCResp.class).getDriveInfo();
    }

    public List<LibraryInfoWC> getAllLibraries(String libType){
        // libType is concatenated unchanged into the query, so a null argument produces the
        // literal text null in the URL.
        String url = "/Library?libraryType=" + libType;
        RequestObject r = RequestObject.get(url);
        return serverBroker.getResponse(r, GetLibraryListWCResp.class).getLibraryList();
    }

    /**
     * Posts a qcommand execute request with libraryType RPSTORE, then keeps only entries whose
     * libraryType equals the enum value of LibraryType.RPSTORE, so any other library types in the
     * reply are dropped.
     */
    public List<LibraryInfoWC> getRPStoreList(){
        GetLibraryListWCReq req = new GetLibraryListWCReq();
        req.setLibraryType("RPSTORE");
        List<LibraryInfoWC> rpStoreList = serverBroker.getResponse(RequestObject.post("qcommand/qoperation execute", req), GetLibraryListWCResp.class).getLibraryList();
        return rpStoreList.stream().filter(rps -> rps.getLibraryType() == LibraryType.RPSTORE.getEnumValue()).collect(Collectors.toList());
    }

    public LibraryInfoWC getLibraryInfo(int libId){
        String url = "/Library/" + libId;
        RequestObject r = RequestObject.get(url);
        return serverBroker.getResponse(r, GetLibraryInfoWCResp.class).getLibraryInfo();
    }

    public MediaAgentInfoWC getMediaAgentInfo(String mediaAgentName){
        // The media agent name is placed in the path without encoding, so names must already be
        // valid path segments.
        String url = "/MediaAgent/" + mediaAgentName;
        RequestObject r = RequestObject.get(url);

        return serverBroker.getResponse(r, GetMediaAgentInfoWCResp.class).getMediaAgentInfo();
    }

    public List<MediaAgentInfoWC> getMAListToShareMountPath(int mountPathId){
        String url = "MediaAgentForSharingMountPath?MountPathId=" + mountPathId;
        RequestObject r = RequestObject.get(url);

        return serverBroker.getResponse(r, GetMediaAgentListWCResp.class).getMediaAgentList();

    }

    public List<MediaAgentInfoWC> getMAListForLibrary(int libId){
        String url = "/MediaAgentForLibrary?LibraryId=" + libId;
        RequestObject r = RequestObject.get(url);

        return serverBroker.getResponse(r, GetMediaAgentListWCResp.class).getMediaAgentList();

    }

    /**
     * Maps the int code to one of the four MMConfigurationLockType values by comparing enum
     * values; a code that matches none leaves the lock type unset, and the request is still sent.
     * A non-zero error code in the reply is thrown as ServerException with the reply's message.
     */
    public void lockUnlockConfiguration(int lockUnlockConfig){
        MMConfigurationLockUnlockReq lockUnlockreq = new MMConfigurationLockUnlockReq();
        MMConfigurationLockUnlock lockunlock = new MMConfigurationLockUnlock();
        if(lockUnlockConfig == MMConfigurationLockType.UNLOCK.getEnumValue()){
            lockunlock.setLockType(MMConfigurationLockType.UNLOCK);
        }
        else if(lockUnlockConfig == MMConfigurationLockType.LOCK.getEnumValue()){
            lockunlock.setLockType(MMConfigurationLockType.LOCK);
        }else if(lockUnlockConfig == MMConfigurationLockType.FORCEUNLOCK.getEnumValue()){
            lockunlock.setLockType(MMConfigurationLockType.FORCEUNLOCK);
        }else if(lockUnlockConfig == MMConfigurationLockType.FORCELOCK.getEnumValue()){
            lockunlock.setLockType(MMConfigurationLockType.FORCELOCK);
        }

        lockUnlockreq.setConfigLockUnlock(lockunlock);
        String url = "/LockMMConfiguration";
        telnerex.msgs.web.CVGui.GenericResp resp =  serverBroker.getResponse(RequestObject.post(url, lockUnlockreq), telnerex.msgs.web.CVGui.GenericResp.class);
        if(resp.getErrorCode() != 0){
            throw new ServerException(resp.getErrorMessage());
        }
    }

    public List<EZTapeLibrary> detectTapeLibrary(List<Integer> mediaAgentIdList, boolean detect){
        String url = "/Library?Action=detect";
        EZGetTapeLibrariesReq request = new EZGetTapeLibrariesReq();
        request.setMediaAgentIdList(mediaAgentIdList);
        // autoDetect is set only when detect is true; otherwise the request keeps whatever default
        // the message type has.
        if(detect){
            request.setAutoDetect(true);
        }

        EZGetTapeLibrariesResp resp = serverBroker.getResponse(RequestObject.post(url, request), EZGetTapeLibrariesResp.class);
        // Returns null when the broker returns null, otherwise the reply's library list.
        List<EZTapeLibrary> libs = null;
        if(resp!=null){
            libs = resp.getLibraries();
        }
        return libs;
    }

    public telnerex.msgs.web.CVGui.GenericResp configureTapeLibrary(List<EZTapeDrive> driveList){
        String url = "/Library?Action=configureTape";
        // A null or empty drive list returns null without any request, so callers must handle a
        // null result.
        if(driveList!=null && !driveList.isEmpty()){
            EZConfigureTapeLibraryDrivesReq request = new EZConfigureTapeLibraryDrivesReq();
            request.setDriveList(driveList);
            return  serverBroker.getResponse(RequestObject.post(url, request), telnerex.msgs.web.CVGui.GenericResp.class);
        }
        return null;
    }

    public boolean isStorageVisible() {
        // MSP admins and MSP users see storage regardless of configuration; for everyone else the
        // result is cvConfig.showStorage(). The login checks run first and short-circuit the
        // config read.
        return loginContext.isMspAdmin() || loginContext.isMspUser() || cvConfig.showStorage();
    }

    public boolean isStoragePoolVisible() {
        // Performs a full unfiltered pool listing only to test for at least one pool; a loading
        // failure surfaces as the localized ServerException thrown by getAllStoragePools, which is
        // not caught here.
        List<StoragePoolInfo> pools = getAllStoragePools();
        return pools != null && !pools.isEmpty();
    }

    public List<StoragePoolInfo> getAllStoragePools(){
       return getAllStoragePools(null, null);
    }

    /**
     * A null type or subtype leaves that filter out of the URL, so the no-argument overload asks
     * for every pool. Any failure, including one thrown by the broker, is logged and replaced by a
     * ServerException localized from the error.loadingStorageTargetDetails key, so the original
     * message does not reach the caller.
     */
    public List<StoragePoolInfo> getAllStoragePools(StorageType storageType, StorageSubType storageSubType){
        UrlString url = new UrlString("StoragePool");

        if (storageType != null) {
            url.add("storageType", storageType.getEnumValue());
        }
        if (storageSubType != null) {
            url.add("storageSubType", storageSubType.getEnumValue());
        }
        RequestObject r = RequestObject.get(url.toString());
        if(sessionContext.getOperatorCompanyId() != null && !StringUtils.isEmpty(sessionContext.getOperatorCompanyId())) {
            Map<String, String> reqHeader = new HashMap<>();
            reqHeader.put("operatorCompanyId", sessionContext.getOperatorCompanyId());
            r.setCustomHeaders(reqHeader);
        }

        try {
            return serverBroker.getResponse(r, GetStoragePoolListResp.class).getStoragePoolList();
        } catch (Exception e) {
            logger.error("Could not load storage pools", e);
            throw new ServerException(clientPropertiesUtil.localizeWithClientBundle("error.loadingStorageTargetDetails", "localization.storage", sessionContext.getLocale()));

        }
    }

    public StoragePoolDetails getStoragePoolInfo(int storagePoolId){
        // Reads one pool by id; only the details part of the reply is returned.
        String url = "/StoragePool/" + storagePoolId;
        RequestObject r = RequestObject.get(url);
        return serverBroker.getResponse(r, GetStoragePoolDetailsResp.class).getStoragePoolDetails();
    }

    public DDBInformation getStoragePoolDDBInfo(int storeId){
        // The id sent is a dedup store id, not a pool id; only the dedup database info part of the
        // reply is returned.
        String url = "/DDBInformation/" + storeId;
        RequestObject r = RequestObject.get(url);
        return serverBroker.getResponse(r, GetDedupDatabaseInformationResp.class).getDedupDBInfo();
    }

    public void deleteStoragePool(int storagePoolId){
        String url = "/StoragePool/"+storagePoolId;
        RequestObject reqHolder = RequestObject.delete(url);
        GenericArchiveGroupResp resp = serverBroker.getResponse(reqHolder, GenericArchiveGroupResp.class);
        // Any error message other than the empty string counts as failure and is thrown; a null
        // reply is treated as success.
        if(resp!= null && !"".equals(resp.getError().getErrorMessage())){
            logger.error("Failed to delete storage pool {}.", storagePoolId, resp.getError().getErrorMessage());
            throw new ServerException(resp.getError().getErrorMessage());
        }
        logger.debug("Successfully deleted storage pool {}", storagePoolId);
    }

    /**
     * Always requests a forced delete. On success it returns null.
     */
    public String deleteMediaAgent(int mediaAgentId){
        String url = "/MediaAgent/"+mediaAgentId+"?forceDelete=true";

        RequestObject reqHolder = RequestObject.delete(url);
        try {
            telnerex.msgs.web.CVGui.GenericResp resp = serverBroker.getResponse(reqHolder, telnerex.msgs.web.CVGui.GenericResp.class);

            if(resp!= null && (resp.getErrorMessage() != null && resp.getErrorMessage().length() > 0)){
                logger.error("Failed to delete MediaAgent {}.", mediaAgentId, resp.getErrorMessage());
                // This exception is caught by the surrounding catch and replaced there by a new
                // ServerException with the same message, so callers see code -1 whether the error
                // came from the reply or from the broker.
                throw new ServerException(-1, resp.getErrorMessage(), true);
            }
            logger.debug("Successfully deleted MediaAgent {}", mediaAgentId);
            return null;
        } catch (Exception e) {
            throw new ServerException(-1, e.getMessage(), true);
        }
    }

    /**
     * Builds one CreateStoragePolicyReq with a single copy named after the pool plus _Primary.
     * When the library id is 0, storage entries come from one source, checked in order: cloud
     * settings with a server type above 0, then an explicit storage list, then the pool's own
     * mount path and media agent. With a non-zero library id no storage entries are attached. The
     * copy is then filled by the dedup or non-dedup helper, and the created storage policy id is
     * returned.
     */
    public int addStoragePool(StoragePoolSettings storagePoolInfo, String storagePoolType){
        String url = "/StoragePool?Action=create";

        // Client group and library entities are copied from the settings; the library entity is
        // handed to the copy helper, which may still replace its id and name with the mount path.
        ClientGroupEntity clientGroup = new ClientGroupEntity();
        clientGroup.set_type_(EntityType.CLIENT_GROUP_ENTITY);
        clientGroup.setClientGroupId(storagePoolInfo.getClientGroup().getId());
        clientGroup.setClientGroupName(storagePoolInfo.getClientGroup().getName());

        LibraryEntity library = new LibraryEntity();
        library.set_type_(EntityType.LIBRARY_ENTITY);
        library.setLibraryId(storagePoolInfo.getLibrary().getId());
        library.setLibraryName(storagePoolInfo.getLibrary().getName());

        CreateStoragePolicyReq req = new CreateStoragePolicyReq();
        req.setType(ArchiveGroupType.CVA_REGULAR_SP);
        req.setNumberOfCopies(1);
        req.setStoragePolicyName(storagePoolInfo.getName());
        req.setClientGroup(clientGroup);
        req.setCopyName(storagePoolInfo.getName()+"_Primary");

        Storage storage = new Storage();

        List<Storage> storageList = new ArrayList<Storage>();

        if(storagePoolInfo.getLibrary().getId() == 0){

            if (storagePoolInfo.getCloudLibInfo() != null && storagePoolInfo.getCloudLibInfo().getServerType() > 0){
                //acting to create cloud pool with multiple MAs
                MediaAgentEntity mAgent = new MediaAgentEntity();
                // A media agent with id 0 is sent as an entity with no type, id or name set; the
                // storage list and mount path branches follow the same rule.
                if(storagePoolInfo.getMediaAgent().getMediaAgentId() != 0){
                    mAgent.set_type_(EntityType.MEDIAAGENT_ENTITY);
                    mAgent.setMediaAgentId(storagePoolInfo.getMediaAgent().getMediaAgentId());
                    mAgent.setMediaAgentName(storagePoolInfo.getMediaAgent().getMediaAgentName());
                }
                storage.setDeviceType(storagePoolInfo.getCloudLibInfo().getServerType());


                // The pool-level password is taken first; in the non-Metallic branch below it may
                // be overwritten by the saved credential placeholder password or by the cloud
                // login password.
                UserPassword userPwd = new UserPassword();
                CredentialEntity credential = storagePoolInfo.getCredential();
                if(storagePoolInfo.getUserName() != null && storagePoolInfo.getPassword() != null && !storagePoolInfo.getPassword().isEmpty()){
                	try {
						userPwd.setPassword(storagePoolInfo.getPassword().getBytes("UTF-8"));
					} catch (UnsupportedEncodingException e) {
						// UTF-8 is a charset every Java platform must support, so this catch and
						// the other UnsupportedEncodingException catches in this method are not
						// reached in practice.
						e.printStackTrace();
					}
                }
                // User name example: server type Amazon_S3 with an auth type other than Default
                // and a saved credential gives host, then //, then the login name, then
                // StorageController.dummyCredentialUserName. Without a saved credential it is
                // host, //, and the login name. For Metallic nothing is appended.
                StringBuilder user = new StringBuilder();
                if(storagePoolInfo.getCloudLibInfo().getServerType() != Metallic) {
                    user.append(storagePoolInfo.getCloudLibInfo().getServerHost()).append("//");

                    if (credential.getCredentialId() > 0) {
                        // Cloud storage with credential manager
                        if ((storagePoolInfo.getCloudLibInfo().getServerType() == Microsoft_Azure && storagePoolInfo.getCloudLibInfo().getAuthType() != Default)) {
                            // username format: loginName__CVCREDID__
                            user.append(storagePoolInfo.getCloudLibInfo().getLoginName());
                            user.append(StorageController.dummyCredentialIDUserName);
                        } else if (storagePoolInfo.getCloudLibInfo().getServerType() == Amazon_S3 && storagePoolInfo.getCloudLibInfo().getAuthType() != Default) {
                            // username format: loginName__CVCRED__
                            user.append(storagePoolInfo.getCloudLibInfo().getLoginName());
                            user.append(StorageController.dummyCredentialUserName);
                        } else {
                            // Cloud storage with credential manager and other authentication types
                            user.append(StorageController.dummyCredentialUserName);
                        }
                        // Placeholder password sent along with the saved credential
                        try {
                            userPwd.setPassword(StorageController.dummyCredentialPassword.getBytes("UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        user.append(storagePoolInfo.getCloudLibInfo().getLoginName());

            			if(storagePoolInfo.getCloudLibInfo().getLoginName() != null && storagePoolInfo.getCloudLibInfo().getPassword() != null && !storagePoolInfo.getCloudLibInfo().getPassword().isEmpty()){
            				try {
								userPwd.setPassword(storagePoolInfo.getCloudLibInfo().getPassword().getBytes("UTF-8"));
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
            			}
                    }
                }
            	// Set after both branches, so a Metallic pool is sent with a user name that has no
            	// host or login text.
            	userPwd.setUserName(user.toString());

                if(credential.getCredentialId() > 0){
                    storage.setSavedCredential(storagePoolInfo.getCredential());
                }
                storage.setMediaAgent(mAgent);
                storage.setPath(storagePoolInfo.getMountPath());
                storage.setCredentials(userPwd);
                // Sets the saved credential again, this time without the credentialId check, so in
                // the cloud branch the credential entity is attached even when its id is 0.
                storage.setSavedCredential(storagePoolInfo.getCredential());
                // Metallic storage info is copied for every cloud server type, not only Metallic;
                // the region, storage class and replication values are each added as one entry to
                // the request's lists, so cloudLibInfo must carry a Metallic storage info object.
                storage.getMetallicStorageInfo().setLicenseType(storagePoolInfo.getCloudLibInfo().getMetallicStorageInfo().getLicenseType());
                storage.getMetallicStorageInfo().getRegion().add(storagePoolInfo.getCloudLibInfo().getMetallicStorageInfo().getRegion());
                storage.getMetallicStorageInfo().getStorageClass().add(storagePoolInfo.getCloudLibInfo().getMetallicStorageInfo().getStorageClass());
                storage.getMetallicStorageInfo().getReplication().add(storagePoolInfo.getCloudLibInfo().getMetallicStorageInfo().getReplication());

                storageList.add(storage);
            } else if(storagePoolInfo.getStorageList() != null && storagePoolInfo.getStorageList().size() > 0){
                // One Storage per entry of the settings' storage list, each with its own media
                // agent, credentials, path, saved credential when its id is positive, and
                // distributed storage when its id is non-zero.
                for(int i = 0 ; i < storagePoolInfo.getStorageList().size() ; i++){
                    Storage multistorage = new Storage();
                    MediaAgentEntity mAgent = new MediaAgentEntity();
                    if(storagePoolInfo.getStorageList().get(i).getMediaAgent().getMediaAgentId() != 0){
                        mAgent.set_type_(EntityType.MEDIAAGENT_ENTITY);
                        mAgent.setMediaAgentId(storagePoolInfo.getStorageList().get(i).getMediaAgent().getMediaAgentId());
                        mAgent.setMediaAgentName(storagePoolInfo.getStorageList().get(i).getMediaAgent().getMediaAgentName());
                    }
                    UserPassword userPwd = new UserPassword();
                    CredentialEntity credential = storagePoolInfo.getStorageList().get(i).getSavedCredential();

                    // The password bytes are copied only when a user name is present and the
                    // password array is non-empty; the user name is copied on its own whenever it
                    // is non-null.
                    if(storagePoolInfo.getStorageList().get(i).getCredentials().getUserName() != null && storagePoolInfo.getStorageList().get(i).getCredentials().getPassword() != null && storagePoolInfo.getStorageList().get(i).getCredentials().getPassword().length != 0){
                        userPwd.setPassword(storagePoolInfo.getStorageList().get(i).getCredentials().getPassword());
                    }

                    if(storagePoolInfo.getStorageList().get(i).getCredentials().getUserName() != null){
                        userPwd.setUserName(storagePoolInfo.getStorageList().get(i).getCredentials().getUserName());
                    }

                    if(credential.getCredentialId() > 0){
                        multistorage.setSavedCredential(credential);
                    }
                    multistorage.setMediaAgent(mAgent);

                    if(storagePoolInfo.getStorageList().get(i).getDistributedStorage().getDistributedStorageId() != 0){
                    	multistorage.setDistributedStorage(storagePoolInfo.getStorageList().get(i).getDistributedStorage());
                    }

                    multistorage.setPath(storagePoolInfo.getStorageList().get(i).getPath());
                    multistorage.setCredentials(userPwd);
                    storageList.add(multistorage);
                }

            } else{
                //if MAs field is left blank (For Disk), acting upon storagePoolInfo.mountPath & storagePoolInfo.MA
                MediaAgentEntity mAgentCore = new MediaAgentEntity();
                if(storagePoolInfo.getMediaAgent().getMediaAgentId() != 0){
                    mAgentCore.set_type_(EntityType.MEDIAAGENT_ENTITY);
                    mAgentCore.setMediaAgentId(storagePoolInfo.getMediaAgent().getMediaAgentId());
                    mAgentCore.setMediaAgentName(storagePoolInfo.getMediaAgent().getMediaAgentName());
                }
                UserPassword userPwdCore = new UserPassword();
                CredentialEntity credentialCore = storagePoolInfo.getCredential();

                // The password is copied only when a user name is set and the password is
                // non-empty; the user name is copied independently whenever it is non-null.
                if(storagePoolInfo.getUserName() != null && storagePoolInfo.getPassword() != null && !storagePoolInfo.getPassword().isEmpty()){
                	try {
						userPwdCore.setPassword(storagePoolInfo.getPassword().getBytes("UTF-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
                }

                if(storagePoolInfo.getUserName() != null){
                    userPwdCore.setUserName(storagePoolInfo.getUserName());
                }

                if(credentialCore.getCredentialId() > 0){
                    storage.setSavedCredential(credentialCore);
                }

                storage.setMediaAgent(mAgentCore);

                // Distributed storage is attached only when it is present with a positive id.
                if(storagePoolInfo.getDistributedStorage() != null && storagePoolInfo.getDistributedStorage().getDistributedStorageId() > 0){
                	storage.setDistributedStorage(storagePoolInfo.getDistributedStorage());
                }

                storage.setPath(storagePoolInfo.getMountPath());
                storage.setCredentials(userPwdCore);

                storageList.add(storage);
            }
            // The storage list is attached only on the library id 0 path; with a non-zero library
            // id the request carries no storage entries.
            req.setStorage(storageList);
        }

        // The copy's media agent is the first storage entry's. With an existing library no entry
        // is built, and the pool settings' media agent is used.
        MediaAgentEntity copyMediaAgent = storageList.isEmpty() ? storagePoolInfo.getMediaAgent() : storageList.get(0).getMediaAgent();
        // Type matching ignores case; any other non-null type, such as NON-DEDUPLICATION, takes
        // the non-dedup branch.
        if(storagePoolType.equalsIgnoreCase("DEDUPLICATION")) {
            setStoragePolicyCopyForDeduplication(req, library, copyMediaAgent, storagePoolInfo);
        }else {
            setStoragePolicyCopyForNonDeduplication(req, library, copyMediaAgent, storagePoolInfo);
        }

        RequestObject apiReq = RequestObject.post(url, req);
        CreateStoragePolicyResp spResp = serverBroker.getResponse(apiReq, CreateStoragePolicyResp.class);
        // The reply's error code decides success, and on success the id is read from
        // archiveGroupCopy.
        if(spResp.getError().getErrorCode() != 0){
            throw new ServerException(-1, spResp.getError().getErrorMessage(), true);
        }
        return spResp.getArchiveGroupCopy().getStoragePolicyId();

    }

    /**
     * Creates a tape pool on an existing library and drive pool with fixed retention: data aging
     * on, 30 days and 1 cycle for backup data, and -1 archiver days. The client group is sent with
     * id 0 and no name. Unlike addStoragePool, this marks the copy as a global auxiliary copy
     * policy in both the storage policy flags and the extended flags and sets hardware compression
     * to 1.
     */
    public int createTapeStoragePool(int libraryId, int drivePoolId, int mediAgentId, String storagePoolName){
        String url = "/StoragePool?Action=create";

        ClientGroupEntity clientGroup = new ClientGroupEntity();
        clientGroup.set_type_(EntityType.CLIENT_GROUP_ENTITY);
        clientGroup.setClientGroupId(0);
        clientGroup.setClientGroupName("");

        LibraryEntity library = new LibraryEntity();
        library.set_type_(EntityType.LIBRARY_ENTITY);
        library.setLibraryId(libraryId);

        MediaAgentEntity mediaAgent = new MediaAgentEntity();
        mediaAgent.set_type_(EntityType.MEDIAAGENT_ENTITY);
        mediaAgent.setMediaAgentId(mediAgentId);

        RetentionFlags retentionflags = new RetentionFlags();
        retentionflags.setEnableDataAging(FlagEnum.SET_TRUE);

        RetentionRules retention = new RetentionRules();
        retention.setRetainBackupDataForDays(30L);
        retention.setRetainBackupDataForCycles(1L);
        retention.setRetainArchiverDataForDays(-1L);
        retention.setRetentionFlags(retentionflags);

        CreateStoragePolicyReq req = new CreateStoragePolicyReq();

        StoragePolicyCopyInfo spci = req.getStoragePolicyCopyInfo();
        StoragePolicyFlags storagePolicyFlags = new StoragePolicyFlags();
        storagePolicyFlags.setGlobalAuxCopyPolicy(FlagEnum.SET_TRUE);
        spci.setStoragePolicyFlags(storagePolicyFlags);
        spci.setActive(FlagEnum.SET_TRUE);
        spci.setCopyType(CopyType.SYNCHRONOUS);
        spci.setIsDefault(FlagEnum.SET_TRUE);
        spci.setIsFromGui(true);
        spci.setNumberOfStreamsToCombine(1L);
        spci.setHardWareCompression(1L);
        spci.setRetentionRules(retention);
        StoragePolicyCopyExtendedFlags extendedFlags = new StoragePolicyCopyExtendedFlags();
        extendedFlags.setGlobalAuxCopyPolicy(FlagEnum.SET_TRUE);
        spci.setExtendedFlags(extendedFlags);
        DrivePoolEntity dpEntity = new DrivePoolEntity();
        dpEntity.setDrivePoolId(drivePoolId);
        spci.setLibrary(library);
        spci.setMediaAgent(mediaAgent);
        spci.setDrivePool(dpEntity);

        req.setType(ArchiveGroupType.CVA_REGULAR_SP);
        req.setClientGroup(clientGroup);
        req.setNumberOfCopies(1);
        req.setStoragePolicyName(storagePoolName);
        req.setCopyName(storagePoolName+"_Primary");
        RequestObject apiReq = RequestObject.post(url, req);
        CreateStoragePolicyResp spResp = serverBroker.getResponse(apiReq, CreateStoragePolicyResp.class);
        // A non-zero error code is thrown with code -1 and the server's message; otherwise the new
        // storage policy id is returned.
        if(spResp.getError().getErrorCode() != 0){
            throw new ServerException(-1, spResp.getError().getErrorMessage(), true);
        }
        return spResp.getArchiveGroupCopy().getStoragePolicyId();
    }

    /**
     * Maps scaleoutConfigType to GOOD, BETTER or BEST by enum value; any other value stays NONE.
     * Each selected media agent becomes one Storage entry with only the media agent set, and no
     * client group, library or retention is set here, unlike the other create methods.
     */
    public int createScaleoutStoragePool (String storagePoolName, int scaleoutConfigType, List<MediaAgentEntity> selectedMediaAgents){
        String url = "/StoragePool?Action=create";
        ScaleoutConfigurationType sType = ScaleoutConfigurationType.NONE;

        CreateStoragePolicyReq req = new CreateStoragePolicyReq();
        req.setStoragePolicyName(storagePoolName);
        req.setCopyName(storagePoolName + "_Primary");
        req.setType(ArchiveGroupType.CVA_REGULAR_SP);
        req.setNumberOfCopies(1);

        if(scaleoutConfigType == ScaleoutConfigurationType.GOOD.getEnumValue())
            sType = ScaleoutConfigurationType.GOOD;

        else if(scaleoutConfigType == ScaleoutConfigurationType.BETTER.getEnumValue())
            sType = ScaleoutConfigurationType.BETTER;

        else if(scaleoutConfigType == ScaleoutConfigurationType.BEST.getEnumValue())
            sType = ScaleoutConfigurationType.BEST;

        req.getScaleoutConfiguration().setConfigurationType(sType);

        // Sets the scale-out flag on the storage policy flags already held by the request's copy
        // info instead of creating new flags.
        req.getStoragePolicyCopyInfo().getStoragePolicyFlags().setScaleOutStoragePolicy(FlagEnum.SET_TRUE);

        for(MediaAgentEntity ma : selectedMediaAgents) {
            Storage storage = new Storage();
            storage.setMediaAgent(ma);
            req.getStorage().add(storage);
        }

        RequestObject apiReq = RequestObject.post(url, req);
        CreateStoragePolicyResp spResp = serverBroker.getResponse(apiReq, CreateStoragePolicyResp.class);
        if(spResp.getError().getErrorCode() != 0){
            throw new ServerException(-1, spResp.getError().getErrorMessage(), true);
        }
        return spResp.getArchiveGroupCopy().getStoragePolicyId();
    }

    /**
     * Posts the caller's request unchanged; a non-zero error code is thrown with code -1 and the
     * server's message, otherwise the reply is returned.
     */
    public telnerex.msgs.web.App.GenericResp updateStoragePool(UpdateStoragePolicyReq updateStoragePolicyReq) {
        String url = "/StoragePool?Action=edit";

        RequestObject apiReq = RequestObject.post(url, updateStoragePolicyReq);
        telnerex.msgs.web.App.GenericResp gResp = serverBroker.getResponse(apiReq, telnerex.msgs.web.App.GenericResp.class);

        if(gResp.getErrorCode() != 0) {
            throw new ServerException(-1, gResp.getErrorMessage(), true);
        }
        return gResp;
    }

    /**
     * Fills the primary copy of a dedup pool: block-level and global dedup flags, DASH full,
     * hosted global dedup store, an active default synchronous copy with one stream to combine,
     * and data aging with -1 for backup days, cycles and archiver days. Each partition entry
     * becomes one AppSIDBMAInfo holding a single sub-store on the entry's path. The partition list
     * must be non-null because the loop reads it directly.
     */
    private void setStoragePolicyCopyForDeduplication(CreateStoragePolicyReq req, LibraryEntity library, MediaAgentEntity mediaAgent, StoragePoolSettings poolSettings){

        List<StoragePoolSettings.DDBSettings> partitionInfo = poolSettings.getPartitionInfo();

        StoragePolicyCopyInfo spci = req.getStoragePolicyCopyInfo();
        StoragePolicyFlags storagePolicyFlags = new StoragePolicyFlags();
        storagePolicyFlags.setBlockLevelDedup(FlagEnum.SET_TRUE);
        storagePolicyFlags.setEnableGlobalDeduplication(FlagEnum.SET_TRUE);
        spci.setStoragePolicyFlags(storagePolicyFlags);
        DedupeFlags dedupeFlags = new DedupeFlags();
        dedupeFlags.setEnableDeduplication(FlagEnum.SET_TRUE);
        dedupeFlags.setEnableDASHFull(FlagEnum.SET_TRUE);
        dedupeFlags.setHostGlobalDedupStore(FlagEnum.SET_TRUE);
        spci.setDedupeFlags(dedupeFlags);
        spci.setActive(FlagEnum.SET_TRUE);
        spci.setCopyType(CopyType.SYNCHRONOUS);
        spci.setIsDefault(FlagEnum.SET_TRUE);
        spci.setIsFromGui(true);
        spci.setNumberOfStreamsToCombine(1L);

        RetentionFlags retentionFlags = new RetentionFlags();
        retentionFlags.setEnableDataAging(FlagEnum.SET_TRUE);
        RetentionRules retention = new RetentionRules();
        retention.setRetainBackupDataForDays(-1L);
        retention.setRetainBackupDataForCycles(-1L);
        retention.setRetainArchiverDataForDays(-1L);
        retention.setRetentionFlags(retentionFlags);
        spci.setRetentionRules(retention);

        // The library entity belongs to the caller and is changed here, so after this call it
        // holds id 0 and the mount path as its name.
        if(poolSettings.getMountPath() != null && !poolSettings.getMountPath().isEmpty()){
            // Use the given mount path instead of an existing library
            library.setLibraryId(0);
            library.setLibraryName(poolSettings.getMountPath());
        }

        spci.setLibrary(library);
        spci.setMediaAgent(mediaAgent);

        AppParallelDedupConfig ddbPi = new AppParallelDedupConfig();
        List<AppSIDBMAInfo> maInfoList = new ArrayList<AppSIDBMAInfo>();

        for (StoragePoolSettings.DDBSettings element : partitionInfo) {
            AppSIDBMAInfo sidbInfo = new AppSIDBMAInfo();
            MediaAgentEntity ma = new MediaAgentEntity();
            ma.set_type_(EntityType.MEDIAAGENT_ENTITY);
            ma.setMediaAgentId(element.getMediaAgentId());
            ma.setMediaAgentName(element.getMediaAgentName());
            sidbInfo.setMediaAgent(ma);

            List<AppSubStoreInfo> subStoreList = new ArrayList<AppSubStoreInfo>();
            AppSubStoreInfo subStore = new AppSubStoreInfo();
            // Each sub-store gets the fixed thresholds from the helpers below: 5120 MB hard free
            // space and 10240 MB warning free space.
            subStore.setDiskFreeThresholdMB(getDiskFreeThresholdMB());
            subStore.setDiskFreeWarningThreshholdMB(getDiskFreeWarningThreshholdMB());

            AppIdxAccessPath accessPath = new AppIdxAccessPath();
            String path = element.getPath();
            accessPath.setPath(path);

            subStore.setAccessPath(accessPath);
            subStoreList.add(subStore);
            sidbInfo.setSubStoreList(subStoreList);

            maInfoList.add(sidbInfo);
        }
        ddbPi.setMaInfoList(maInfoList);

        // With exactly one partition the store count is set to 2; with none or with two or more
        // partitions sidbStoreInfo is left unset.
        if (ddbPi.getMaInfoList().size() == 1) {
            IdxSIDBStore sidbStoreInfo = new IdxSIDBStore();
            sidbStoreInfo.setNumSIDBStore(2);
            ddbPi.setSidbStoreInfo(sidbStoreInfo);
        }


        spci.setDDBPartitionInfo(ddbPi);
    }

    /**
     * Fills the primary copy of a non-dedup pool: global storage policy in both flag sets,
     * preserve encryption mode as in source, the same active, default, synchronous, one-stream
     * settings and the same -1 retention values as the dedup helper, and no DDB partition info.
     */
    private void setStoragePolicyCopyForNonDeduplication(CreateStoragePolicyReq req, LibraryEntity library, MediaAgentEntity mediaAgent, StoragePoolSettings poolSettings){
        StoragePolicyCopyInfo spci = req.getStoragePolicyCopyInfo();
        StoragePolicyFlags storagePolicyFlags = new StoragePolicyFlags();
        storagePolicyFlags.setGlobalStoragePolicy(FlagEnum.SET_TRUE);
        spci.setStoragePolicyFlags(storagePolicyFlags);
        StoragePolicyCopyExtendedFlags extendedFlags = new StoragePolicyCopyExtendedFlags();
        extendedFlags.setGlobalStoragePolicy(FlagEnum.SET_TRUE);
        spci.setExtendedFlags(extendedFlags);
        StoragePolicyCopyFlags copyFlags = new StoragePolicyCopyFlags();
        copyFlags.setPreserveEncryptionModeAsInSource(FlagEnum.SET_TRUE);
        spci.setCopyFlags(copyFlags);
        spci.setActive(FlagEnum.SET_TRUE);
        spci.setCopyType(CopyType.SYNCHRONOUS);
        spci.setIsDefault(FlagEnum.SET_TRUE);
        spci.setIsFromGui(true);
        spci.setNumberOfStreamsToCombine(1L);

        RetentionFlags retentionFlags = new RetentionFlags();
        retentionFlags.setEnableDataAging(FlagEnum.SET_TRUE);
        RetentionRules retention = new RetentionRules();
        retention.setRetainBackupDataForDays(-1L);
        retention.setRetainBackupDataForCycles(-1L);
        retention.setRetainArchiverDataForDays(-1L);
        retention.setRetentionFlags(retentionFlags);
        spci.setRetentionRules(retention);

        if(poolSettings.getMountPath() != null && !poolSettings.getMountPath().isEmpty()) {
            // Use the given mount path instead of an existing library
            library.setLibraryId(0);
            library.setLibraryName(poolSettings.getMountPath());
        }

        spci.setLibrary(library);
        spci.setMediaAgent(mediaAgent);
    }


    private Integer getDiskFreeThresholdMB(){
        // 5 * 1024 = 5120 MB, used as each sub-store's disk free threshold.
        return 5 * 1024;
    }

    private Integer getDiskFreeWarningThreshholdMB() {
        // 10 * 1024 = 10240 MB, twice the hard threshold above, used as the warning threshold.
        return 10 * 1024;
    }

    /**
     * Posts the caller's request unchanged and returns the reply without checking its error
     * fields.
     */
    public GenericResp saveTapePropertiesRequest(SetTapeLibraryPropertiesRequest req){
        String url = "/TapeLibraryProperties";

        return serverBroker.getResponse(RequestObject.post(url, req), GenericResp.class);
    }

    /**
     * Posts the caller's request unchanged and returns the reply without checking its error
     * fields.
     */
    public GenericResp saveDrivePropertiesRequest(SetDrivePropertiesRequest req){
        String url = "/DriveProperties";

        return serverBroker.getResponse(RequestObject.post(url, req), GenericResp.class);
    }

    /**
     * Posts a CreateTask and accepts either a CreateTaskResp or a GenericResp. Success needs a
     * CreateTaskResp whose job id list has exactly one entry that parses as an int; for example
     * the list ["1234"] returns 1234. With zero or several ids jobId stays null,
     * Integer.valueOf(null) throws NumberFormatException, and that becomes Invalid job ID: null.
     */
    public Integer validateDrive(CreateTaskReq req){
        CreateTaskResp resp = null;
        GenericResp errResp = null;
        RequestObject reqHolder = RequestObject.post("CreateTask", req);
        ServerResponse udResp = serverBroker.getServerResponse(reqHolder, CreateTaskResp.class, GenericResp.class);
        if (udResp.getResponse() instanceof CreateTaskResp) {
            resp = (CreateTaskResp) udResp.getResponse(  );
        } else if (udResp.getResponse() instanceof GenericResp) {
            errResp = (GenericResp) udResp.getResponse(  );
        }
        // Both replies come from the same getResponse call, so at most one of resp and errResp is
        // set; the failure message is built from the error reply's code and text.
        if ((resp == null) || ((errResp != null) && (errResp.getErrorMessage(true) != null))) {
            throw new ServerException( "Validate Drive request failed: errorCode=" + errResp.getErrorCode( true ) + ", errorMessage=" + errResp.getErrorMessage() );
        } else {
            String jobId = null;
            if ( resp.getJobIds().size() == 1) {
                jobId = resp.getJobIds().get(0);
            }
            Integer jobIdInt = null;
            try {
                jobIdInt = Integer.valueOf(jobId);
            } catch (NumberFormatException e) {
                throw new ServerException( "Invalid job ID: " + jobId);
            }
            return jobIdInt;
        }
    }

    /**
     * Same flow as validateDrive for a clean task; jobIdInt starts at 0 but is either replaced by
     * the parsed id or an exception is thrown.
     */
    public Integer cleanDrive(CreateTaskReq req) {
        CreateTaskResp resp = null;
        GenericResp errResp = null;
        RequestObject reqHolder = RequestObject.post("CreateTask", req);
        ServerResponse udResp = serverBroker.getServerResponse(reqHolder, CreateTaskResp.class, GenericResp.class);
        if (udResp.getResponse() instanceof CreateTaskResp) {
            resp = (CreateTaskResp) udResp.getResponse();
        } else if (udResp.getResponse() instanceof GenericResp) {
            errResp = (GenericResp) udResp.getResponse();
        }
        if ((resp == null) || ((errResp != null) && (errResp.getErrorMessage(true) != null))) {
            throw new ServerException( "Clean Drive request failed: errorCode=" + errResp.getErrorCode( true ) + ", errorMessage=" + errResp.getErrorMessage() );
        } else {
            String jobId = null;
            if ( resp.getJobIds().size() == 1) {
                jobId = resp.getJobIds().get(0);
            }
            Integer jobIdInt = 0;
            try {
                jobIdInt = Integer.valueOf(jobId);
            } catch (NumberFormatException e) {
                throw new ServerException( "Invalid job ID: " + jobId);
            }
            return jobIdInt;
        }
    }

    /**
     * Posts the drive operation and returns the reply without checking its error fields.
     */
    public GenericResp driveOperation(DriveOperationRequest req){
        String url = "/DriveOperations ";

        return serverBroker.getResponse(RequestObject.post(url, req), GenericResp.class);
    }

    /**
     * Returns the validate-drive info when the reply reads as GetInfoForValidateDriveResponse;
     * when the server answers with a GenericResp the method returns null and the error reply is
     * not passed on.
     */
    public GetInfoForValidateDriveResponse getValidateDriveInfo(DriveOperationRequest req){
        GetInfoForValidateDriveResponse resp = null;
        GenericResp errResp = null;

        RequestObject reqHolder = RequestObject.post("DriveOperations", req);
        ServerResponse udResp = serverBroker.getServerResponse(reqHolder, GetInfoForValidateDriveResponse.class, GenericResp.class);
        if (udResp.getResponse() instanceof GetInfoForValidateDriveResponse) {
            resp = (GetInfoForValidateDriveResponse) udResp.getResponse(  );
        } else if (udResp.getResponse() instanceof GenericResp) {
            errResp = (GenericResp) udResp.getResponse(  );
        }
        return resp;
    }

    /**
     * Posts the library operation and returns the reply without checking its error fields.
     */
    public GenericResp libraryOperation(LibraryOperationRequest libraryOperationRequest){
        String url = "/LibraryOperations ";

        return serverBroker.getResponse(RequestObject.post(url, libraryOperationRequest), GenericResp.class);
    }

    /**
     * Returns the media list when the reply reads as LibraryOperationResponse; a GenericResp
     * answer leads to a null result and its error is not passed on.
     */
    public LibraryOperationResponse exportMediaGetMediaList(LibraryOperationRequest libraryOperationRequest){

        LibraryOperationResponse resp = null;
        GenericResp errResp = null;
        RequestObject reqHolder = RequestObject.post("LibraryOperations", libraryOperationRequest);
        ServerResponse udResp = serverBroker.getServerResponse(reqHolder, LibraryOperationResponse.class, GenericResp.class);
        if (udResp.getResponse() instanceof LibraryOperationResponse) {
            resp = (LibraryOperationResponse) udResp.getResponse(  );
        } else if (udResp.getResponse() instanceof GenericResp) {
            errResp = (GenericResp) udResp.getResponse(  );
        }
        return resp;
    }

    /**
     * Changes copyInfo in place before sending. Without a global aux copy (policy id 0) it enables
     * DASH full, turns on dedup with the global dedup store unless the copy uses a global storage
     * policy, and removes the global aux copy; with one it sets useGlobalAuxCopyPolicy and
     * disables dedup. Any copy type other than SELECTIVE, including null, becomes SYNCHRONOUS.
     */
    public CreateStoragePolicyCopyResp createStoragePolicyCopy(StoragePolicyCopyInfo copyInfo) {
        CreateStoragePolicyCopyReq req = new CreateStoragePolicyCopyReq();
        req.setStoragePolicyCopyInfo(copyInfo);
        // The copy name for the request is read from the nested storage policy copy entity, which
        // must therefore be set.
        req.setCopyName(copyInfo.getStoragePolicyCopy().getCopyName());
        DedupeFlags dedupeFlags = copyInfo.getDedupeFlags();
        if (copyInfo.getGlobalAuxCopy().getStoragePolicyId() == 0) {
            dedupeFlags.setEnableDASHFull(FlagEnum.SET_TRUE);
            if(!copyInfo.getExtendedFlags().getUseGlobalStoragePolicy().equals(FlagEnum.SET_TRUE)){
                dedupeFlags.setEnableDeduplication(FlagEnum.SET_TRUE);
                dedupeFlags.setUseGlobalDedupStore(FlagEnum.SET_TRUE);
            }
            copyInfo.setGlobalAuxCopy(null);
        } else {
            copyInfo.getExtendedFlags().setUseGlobalAuxCopyPolicy(FlagEnum.SET_TRUE);
            dedupeFlags.setEnableDeduplication(FlagEnum.SET_FALSE);
        }
        if(copyInfo.getCopyType() == null || copyInfo.getCopyType() != CopyType.SELECTIVE){
            copyInfo.setCopyType(CopyType.SYNCHRONOUS);
        }
        RetentionRules retentionRule = copyInfo.getRetentionRules();
        // Cycles default to 1 when unset, and backup days of -1 force cycles to -1. Example: days
        // 30 with cycles unset gives cycles 1; days -1 with cycles 5 gives cycles -1. Archiver
        // days are set to -1 in every case.
        long cycle = copyInfo.getRetentionRules().getRetainBackupDataForCycles(false)!=null?
                copyInfo.getRetentionRules().getRetainBackupDataForCycles(false):1;
        if(copyInfo.getRetentionRules().getRetainBackupDataForDays() == -1){
            cycle = -1;
        }
        retentionRule.setRetainBackupDataForCycles(cycle);
        retentionRule.setRetainArchiverDataForDays(-1L);

        String api = "/StoragePolicy?Action=createCopy";
        // Snap copies drop the dedup flags, go to the V2 copy endpoint of their storage policy,
        // and with 0 backup days get 0 for cycles and archiver days, overriding the values set
        // just above.
        if( copyInfo.getIsSnapCopy()==FlagEnum.SET_TRUE ){
            copyInfo.setDedupeFlags(null);
            api = "V2/StoragePolicy/"+ copyInfo.getStoragePolicyCopy().getStoragePolicyId() + "/Copy";
            updateRetentionRuleValuesForSpoolCopy(retentionRule);
        }
        RequestObject reqObj = RequestObject.post(api, req);
        CreateStoragePolicyCopyResp resp = serverBroker.getResponse(reqObj, CreateStoragePolicyCopyResp.class);
        // A non-zero code is thrown with the server's own code and message; otherwise the whole
        // reply is returned.
        if (resp.getError().getErrorCode() != 0) {
            throw new ServerException(resp.getError().getErrorCode(true).intValue(), resp.getError().getErrorMessage(), true);
        }
        return resp;
    }

    /**
     * Only zero backup retention days changes anything: cycles and archiver days then become 0.
     * Any other value leaves the rule as it is.
     */
    public void updateRetentionRuleValuesForSpoolCopy( RetentionRules retentionRule ){

        if( retentionRule.getRetainBackupDataForDays() == 0 ){
            retentionRule.setRetainArchiverDataForDays(0L);
            retentionRule.setRetainBackupDataForCycles(0L);
        }
    }


    /**
     * The copy name is moved into newCopyName and cleared on the copy info, so the new name
     * travels only in that field.
     */
    public GenericArchiveGroupResp updateStoragePolicyCopy(StoragePolicyCopyInfo copyInfo) {

        UpdateStoragePolicyCopyReq req = new UpdateStoragePolicyCopyReq();
        req.setStoragePolicyCopyInfo(copyInfo);
        req.setNewCopyName(copyInfo.getStoragePolicyCopy().getCopyName());
        copyInfo.getStoragePolicyCopy().setCopyName(null);

        DedupeFlags dedupeFlags = copyInfo.getDedupeFlags();
        // A default copy is forced active with data aging on, gets dedup with the global store,
        // client-side dedup and block-level dedup unless it uses a global storage policy, and has
        // snapshot disabled; its copy type and global aux copy are left untouched. Non-default
        // copies get the same copy type and global aux copy handling as createStoragePolicyCopy.
        if (copyInfo.getIsDefault() == FlagEnum.SET_TRUE) {
            copyInfo.setActive(FlagEnum.SET_TRUE);
            copyInfo.getRetentionRules().getRetentionFlags().setEnableDataAging(FlagEnum.SET_TRUE);
            if(!copyInfo.getExtendedFlags().getUseGlobalStoragePolicy().equals(FlagEnum.SET_TRUE)){
                dedupeFlags.setEnableDeduplication(FlagEnum.SET_TRUE);
                dedupeFlags.setUseGlobalDedupStore(FlagEnum.SET_TRUE);
                dedupeFlags.setEnableClientSideDedup(FlagEnum.SET_TRUE);
                copyInfo.getStoragePolicyFlags().setBlockLevelDedup(FlagEnum.SET_TRUE);
            }
            copyInfo.getStoragePolicyFlags().setEnableSnapshot(FlagEnum.SET_FALSE);
        }else {
            if(copyInfo.getCopyType() == null || copyInfo.getCopyType() != CopyType.SELECTIVE){
                copyInfo.setCopyType(CopyType.SYNCHRONOUS);
            }
            if (copyInfo.getGlobalAuxCopy().getStoragePolicyId() == 0) {
                dedupeFlags.setEnableDASHFull(FlagEnum.SET_TRUE);
                if(!copyInfo.getExtendedFlags().getUseGlobalStoragePolicy().equals(FlagEnum.SET_TRUE)){
                    dedupeFlags.setEnableDeduplication(FlagEnum.SET_TRUE);
                    dedupeFlags.setUseGlobalDedupStore(FlagEnum.SET_TRUE);
                }
                copyInfo.setGlobalAuxCopy(null);
            } else {
                copyInfo.getExtendedFlags().setUseGlobalAuxCopyPolicy(FlagEnum.SET_TRUE);
                dedupeFlags.setEnableDeduplication(FlagEnum.SET_FALSE);
            }
        }
        // Same retention derivation as createStoragePolicyCopy: cycles default to 1, backup days
        // of -1 force cycles to -1, and archiver days become -1.
        RetentionRules retentionRule = copyInfo.getRetentionRules();
        long cycle = copyInfo.getRetentionRules().getRetainBackupDataForCycles(false)!=null?
                copyInfo.getRetentionRules().getRetainBackupDataForCycles(false):1;
        if(copyInfo.getRetentionRules().getRetainBackupDataForDays() == -1){
            cycle = -1;
        }
        retentionRule.setRetainBackupDataForCycles(cycle);
        retentionRule.setRetainArchiverDataForDays(-1L);

        RequestObject reqObj = null;
        // Snap copies use a PUT on the V2 copy URL built from the policy id and copy id, after
        // dropping dedup flags and applying the zero-day retention rule; every other copy is
        // posted to the copyEdit action.
        if( copyInfo.getIsSnapCopy()==FlagEnum.SET_TRUE ){
            copyInfo.setDedupeFlags(null);
            updateRetentionRuleValuesForSpoolCopy(retentionRule);
            reqObj = RequestObject.put("V2/StoragePolicy/"+ copyInfo.getStoragePolicyCopy().getStoragePolicyId() + "/Copy/" + copyInfo.getStoragePolicyCopy().getCopyId(), req);
        }
        else{
            reqObj = RequestObject.post("/StoragePool?Action=copyEdit", req);
        }
        GenericArchiveGroupResp resp = serverBroker.getResponse(reqObj, GenericArchiveGroupResp.class);
        if (resp.getError().getErrorCode() != 0) {
            throw new ServerException(resp.getError().getErrorCode(true).intValue(), resp.getError().getErrorMessage(), true);
        }
        return resp;
    }

    /**
     * Deletes through the V2 endpoint using only the storage policy id and copy id from copyInfo;
     * a non-zero error code is thrown with the server's code and message.
     */
    public GenericArchiveGroupResp deleteStoragePolicyCopy(StoragePolicyCopyInfo copyInfo) {
        RequestObject reqObj = RequestObject.delete("/V2/StoragePolicy/" + copyInfo.getStoragePolicyCopy().getStoragePolicyId()
                                                    + "/Copy/" + copyInfo.getStoragePolicyCopy().getCopyId());
        GenericArchiveGroupResp resp = serverBroker.getResponse(reqObj, GenericArchiveGroupResp.class);
        if (resp.getError().getErrorCode() != 0) {
            throw new ServerException(resp.getError().getErrorCode(true).intValue(), resp.getError().getErrorMessage(), true);
        }
        return resp;
    }

    public scaleOutStoragePoolResp getScaleOutStorageDiskInfo(int storagePoolId, int mediaAgentId){
        // Both ids are concatenated into the query string; the full reply is returned unchecked.
        RequestObject reqObj = RequestObject.get("/StoragePool/ScaleOutStoragePoolNode?storagePoolId="+storagePoolId+"&mediaAgentId="+mediaAgentId);
        return serverBroker.getResponse(reqObj, scaleOutStoragePoolResp.class);
    }

    /**
     * Builds a disk operation for one disk, whose id goes into driveId, on a media agent of a
     * scale-out pool; the reply is returned without checking its error fields.
     */
    public telnerex.msgs.web.App.GenericResp diskOperationForScaleoutStoragepool(StoragePoolEntity spEntity, MediaAgentEntity maEntity, int diskId, DiskOperationType operationType){

        ScaleoutStorageDiskOperationReq req = new ScaleoutStorageDiskOperationReq();

        req.setScaleoutStoragePool(spEntity);
        req.setMediaAgent(maEntity);
        req.setDriveId(diskId);
        req.setOperationType(operationType);

        RequestObject reqObj = RequestObject.post("/StoragePool?action=diskOperation", req);
        return serverBroker.getResponse(reqObj, telnerex.msgs.web.App.GenericResp.class);
    }

    /**
     * A null reply is passed through; a non-zero error code throws with the server's message,
     * otherwise the reply is returned.
     */
    public GetMediaAgentsResponse getMediaAgentDetails(int mediaAgentId) {
        String url = "/V2/MediaAgents/" + mediaAgentId;
        RequestObject reqObj = RequestObject.get(url);
        GetMediaAgentsResponse resp = serverBroker.getResponse(reqObj, GetMediaAgentsResponse.class);

        if(resp!=null && resp.getError().getErrorCode() != 0){
            throw new ServerException(resp.getError().getErrorMessage());
        }
        return resp;
    }

    public SetMediaAgentPropertiesResp saveMAProperties(SetMediaAgentPropertiesReq req){
        // The media agent id in the URL is read from the request, so the request must carry
        // mediaAgentInfo with its media agent set before this PUT.
        String url = "/V2/MediaAgents/"+req.getMediaAgentInfo().getMediaAgent().getMediaAgentId();
        return serverBroker.getResponse(RequestObject.put(url,req), SetMediaAgentPropertiesResp.class);
    }

	public List<NFSShares> getNfsStoreList(int mediaAgentId) {
		// The media agent id goes into the query string; only the share list of the reply is
		// returned.
		String url = "/NFSObjectStores/Shares?mediaAgentId="+mediaAgentId;
        RequestObject reqObj = RequestObject.get(url);
        return serverBroker.getResponse(reqObj, GetNFSShareResp.class).getNfsShares();
    }

	public GetPointInTimeViewsResponse getPointInTimeViews(int subClientId) {
        // The subclient id selects whose point-in-time views are read; the full reply is returned.
        String url = "/NFSObjectStores/PointInTimeView?subClientId="+subClientId;
        RequestObject reqObj = RequestObject.get(url);
        return serverBroker.getResponse(reqObj, GetPointInTimeViewsResponse.class);
    }

	public setPointInTimeViewsResponse setPointInTimeViews(setPointInTimeViewsRequest setpit){
		// Posts the caller's request unchanged and returns the reply without checking its error
		// fields.
		return serverBroker.getResponse(RequestObject.post("/NFSObjectStores/PointInTimeView", setpit), setPointInTimeViewsResponse.class);
	}

	public GetSubClientPropertiesResponse getNfsSubClientDetails(int subClientId) {
		String url = "/Subclient/"+subClientId;
        RequestObject reqObj = RequestObject.get(url);
        return serverBroker.getResponse(reqObj,GetSubClientPropertiesResponse.class);
    }

	public GetSubClientPropertiesResponse getNfsSubClientPolicyDetails(int nfsSCPolicyId) {
		// Sends nfsSCPolicyId to the same /Subclient/{id} endpoint as getNfsSubClientDetails, so
		// the two methods differ only in the argument the caller passes.
		String url = "/Subclient/"+nfsSCPolicyId;
         RequestObject reqObj = RequestObject.get(url);
         return serverBroker.getResponse(reqObj,GetSubClientPropertiesResponse.class);
	}
	public EdgeDriveIndexServerDiscoverResp getNfsIndexList() {
	        String url = "/NFSObjectStores/NFSIndexServers";
	        RequestObject reqObj = RequestObject.get(url);
	        return serverBroker.getResponse(reqObj, EdgeDriveIndexServerDiscoverResp.class);
	}

	public GetEdgeDriveSystemUsersResp getUserList() {
        String url = "/NFSObjectStores/Users";
        RequestObject reqObj = RequestObject.get(url);
        return serverBroker.getResponse(reqObj, GetEdgeDriveSystemUsersResp.class);
    }

    public EdgeDriveIndexServerDiscoverResp getServerList() {
        String url = "/NFSObjectStores/NFSServers";
        RequestObject reqObj = RequestObject.get(url);
        return serverBroker.getResponse(reqObj, EdgeDriveIndexServerDiscoverResp.class);
    }

    public UserStoragePolicyMsg getStoragePolicyList() {
        // getAll=true is sent and the full message is returned, while getStoragePolicies calls
        // without that flag and returns only the policy list.
        return serverBroker.getResponse(RequestObject.get("/storagePolicy?getAll=true"), UserStoragePolicyMsg.class);
    }

    public List<StoragePolicyEntity> getStoragePolicies() {
        UserStoragePolicyMsg respMsg = serverBroker.getResponse(RequestObject.get("/storagePolicy"), UserStoragePolicyMsg.class);
        return respMsg.getPolicies();
    }


    /**
     * Only the first response entry is examined; a non-zero error code there is logged and thrown
     * with its error string. A null reply or an empty response list is treated as success.
     */
    public void deleteClient(Integer clientId) {

        logger.debug("Deleting Store  {}", clientId);
        DeleteClientResponse resp = serverBroker.getResponse(
                RequestObject.delete(String.format("/Client/%d", clientId)), DeleteClientResponse.class);

        if (resp != null && !resp.getResponse().isEmpty()
                && resp.getResponse().get(0).getErrorCode() != 0) {
            logger.error("Failed to delete client {}. Error: {}", clientId, resp.getResponse().get(0).getErrorString());
            throw new ServerException(resp.getResponse().get(0).getErrorString());
        }
    }

    /**
     * Creates a pseudo client from the caller's request. The long error code is narrowed to int
     * for the exception; on success the new client id is read from the response entity.
     */
    public Integer addNetworkStore(CreatePseudoClientRequest createClientReq) {

        CreatePseudoClientResponse createClientResp = serverBroker.getResponse(
                RequestObject.post("/pseudoClient", createClientReq), CreatePseudoClientResponse.class);
        long errorCode = createClientResp.getResponse().getErrorCode();
        if (errorCode != 0) {
            throw new ServerException((int)errorCode, createClientResp.getResponse().getErrorString(), true);
        }
        return createClientResp.getResponse().getEntity().getClientId();
    }
    

    public GetNFSCacheInformationResp NFSObjectStoreCache(int mediaAgentId) {
        // Reads the NFS cache settings for one media agent, the same path that
        // sendNFSCacheInformation posts to.
        String url = "/NFSObjectStores/Cache?mediaAgentId="+mediaAgentId;
        RequestObject reqObj = RequestObject.get(url);
        return serverBroker.getResponse(reqObj, GetNFSCacheInformationResp.class);
    }
    
    /**
     * A null reply yields a new empty GetCloudVMManagementInfoResp instead of null; any exception
     * from the call becomes a ServerException carrying only the message.
     */
    public  GetCloudVMManagementInfoResp getCloudVMManagementInfoForMA(Integer mediaAgentId) {
        try {
            GetCloudVMManagementInfoResp response = serverBroker.getResponse(RequestObject.get("/MediaAgent/" + mediaAgentId + "/CloudVMPowerManagement"), GetCloudVMManagementInfoResp.class);
            if(response != null)
                return response;
        } catch (Exception e) {
            throw new ServerException(e.getMessage());
        }
        return new GetCloudVMManagementInfoResp();
        
    }
    
    /**
     * Sends the caller's request with a PUT and returns the reply without checking its error
     * fields.
     */
    public GenericResp SetCloudVMManagementInfoForMA(SetCloudVMManagementInfoReq req) {
        String url = "/MediaAgent/CloudVMPowerManagement";
        return serverBroker.getResponse(RequestObject.put(url,req), GenericResp.class);
    }
    
    /**
     * Triggers the operation with a GET whose path carries the media agent id and the operation
     * type code; the reply is returned without checking its error fields.
     */
    public GenericResp CloudVMPowerManagementOperation(int mediaAgentId, int operationType) {
        String url = "/MediaAgent/" + mediaAgentId + "/CloudVMPowerManagement/" + operationType;
        return serverBroker.getResponse(RequestObject.get(url), GenericResp.class);
        
    }
}
