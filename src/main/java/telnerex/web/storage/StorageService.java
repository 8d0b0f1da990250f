/*
 * Turns storage administration actions into REST requests sent through the injected server broker,
 * and returns the parts of each response that callers need. Library and mount path changes all go
 * through one request builder that stamps an operation type on the library and sets either a
 * configure or a deconfigure flag. Every such change first clears the cache context keyed by
 * MOUNTPATHS. Storage policy creation builds a request with retention and deduplication settings,
 * names the policy from its inputs, and throws when the server reports an error. Other methods
 * read policies, media agents and index servers, or assign a storage device to a subclient or
 * instance.
 */
package telnerex.web.storage;

import telnerex.msgs.web.App.AppIdxAccessPath;
import telnerex.msgs.web.App.AppParallelDedupConfig;
import telnerex.msgs.web.App.AppSIDBMAInfo;
import telnerex.msgs.web.App.AppSubStoreInfo;
import telnerex.msgs.web.App.CreateStoragePolicyReq;
import telnerex.msgs.web.App.CreateStoragePolicyResp;
import telnerex.msgs.web.App.DedupeFlags;
import telnerex.msgs.web.App.EdgeDriveIndexServerDiscoverReq;
import telnerex.msgs.web.App.EdgeDriveIndexServerDiscoverResp;
import telnerex.msgs.web.App.FlagEnum;
import telnerex.msgs.web.App.GenericEntityNode;
import telnerex.msgs.web.App.GenericEntityResp;
import telnerex.msgs.web.App.GenericEntityResponse;
import telnerex.msgs.web.App.IdName;
import telnerex.msgs.web.App.InstanceInformation;
import telnerex.msgs.web.App.RetentionFlags;
import telnerex.msgs.web.App.StorageDevice;
import telnerex.msgs.web.App.StoragePolicyCopyInfo;
import telnerex.msgs.web.App.StoragePolicyFlags;
import telnerex.msgs.web.App.StoragePolicyInfoResp;
import telnerex.msgs.web.App.SubClientInfo;
import telnerex.msgs.web.App.UserStoragePolicyMsg;
import telnerex.msgs.web.CVGui.SetSmartMAStateManagementReq;
import telnerex.msgs.web.CvEntities.ClientEntity;
import telnerex.msgs.web.CvEntities.EntityType;
import telnerex.msgs.web.CvEntities.GenericEntity;
import telnerex.msgs.web.CvEntities.InstanceEntity;
import telnerex.msgs.web.CvEntities.StoragePolicyEntity;
import telnerex.msgs.web.CvEntities.SubClientEntity;
import telnerex.msgs.web.EVGui.ConfigureStorageLibraryReq;
import telnerex.msgs.web.EVGui.ConfigureStorageLibraryResp;
import telnerex.msgs.web.EVGui.GetLibraryInfoWCResp;
import telnerex.msgs.web.EVGui.MediaAgentMountPathInfo;
import telnerex.msgs.web.EVGui.MountPathInfo;
import telnerex.msgs.web.EVGui.StorageLibraryInfo;
import telnerex.web.commonForAllAgents.InstanceService;
import telnerex.web.commonForAllAgents.SubclientService;
import telnerex.web.config.CVConfig;
import telnerex.web.core.CVUtil;
import telnerex.web.core.CacheService;
import telnerex.web.core.net.RequestObject;
import telnerex.web.core.net.ServerBroker;
import telnerex.web.core.net.ServerException;
import telnerex.web.dlo.ProfileDetailResponse;
import telnerex.web.dlo.ProfileService;
import telnerex.web.entity.EntityService;

import static telnerex.web.storage.LD.StorageService.ADD_DISK_CLOUD_LIBRARY;
import static telnerex.web.storage.LD.StorageService.ADD_MOUNTPATH;
import static telnerex.web.storage.LD.StorageService.DELETE_LIBRARY;
import static telnerex.web.storage.LD.StorageService.DELETE_MOUNTPATH;
import static telnerex.web.storage.LD.StorageService.EDIT_MOUNTPATH;
import static telnerex.web.storage.LD.StorageService.RENAME_LIBRARY;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StorageService implements Serializable {

	
	private static final long serialVersionUID = 1L;
	/**
	 * Names of custom headers sent with storage policy creation, each with the value "true".
	 */
	private static final String AUTO_FILL_ACCESS_PATH = "autoFillAccessPath";
	private static final String USE_EXISTING = "useExisting";
	/**
	 * Cache context key that is cleared before every library change request.
	 */
	public static final String MOUNTPATHS = "MOUNTPATHS";

	private static Logger logger = LoggerFactory.getLogger(StorageService.class);

	@Inject
	CVUtil cvUtil;

	@Inject
	ServerBroker serverBroker;

	@Inject
	CacheService cacheService;

	@Inject
	CVConfig cvConfig;


	@Inject
	SubclientService subclientService;

	@Inject
	InstanceService instanceService;
	
	@Inject
	EntityService entityService;
	
	@Inject
	ProfileService profileService;

	/**
	 * Add Mountpath for already existing Library
	 * @param lib
	 * @return library name
	 */
	public String addMountPath(StorageLibraryInfo lib) {
		return addMountPathOrLibrary(lib, ADD_MOUNTPATH);
	}

	/**
	 * A library without a media agent id is sent with media agent 2. password must not be null.
	 * It is sent as UTF-8 bytes.
	 */
	public void editMountPath(StorageLibraryInfo lib, String newMountPath, String loginName, String password) {
		// The media agent id is changed on the caller's own object, so the caller sees the new
		// value after this returns.
		if (lib.getMediaAgentId() == 0) lib.setMediaAgentId(2);
		lib.setOpType(EDIT_MOUNTPATH);
		ConfigureStorageLibraryReq req = new ConfigureStorageLibraryReq();
		req.setLibrary(lib);
		StorageLibraryInfo newInfo = new StorageLibraryInfo();
		newInfo.setMountPath(newMountPath);
		newInfo.setLoginName(loginName);
		newInfo.setPassword(password.getBytes(StandardCharsets.UTF_8));
		req.setLibNewProp(newInfo);
		sendLibraryRequest(req);
	}

	/**
	 * Renames a library: the old library goes in the request's library field and only the new name
	 * goes in the new properties, with the configure flag set as for other library changes.
	 */
	public void editLibrary(StorageLibraryInfo lib, String newName) {
		lib.setOpType(RENAME_LIBRARY);
		ConfigureStorageLibraryReq req = new ConfigureStorageLibraryReq();
		req.setLibrary(lib);
		req.setIsConfigRequired(1);
		StorageLibraryInfo newInfo = new StorageLibraryInfo();
		newInfo.setLibraryName(newName);
		req.setLibNewProp(newInfo);
		sendLibraryRequest(req);
	}
	
	/**
	 * Create a new Library.
	 * @param lib
	 * @return library name
	 */
	public String addLibrary(StorageLibraryInfo lib) {
		return addMountPathOrLibrary(lib, ADD_DISK_CLOUD_LIBRARY);
	}

	public void deleteLibrary(StorageLibraryInfo lib) {
		// The only library operation that sends the deconfigure flag instead of the configure
		// flag.
		addMountPathOrLibrary(lib, DELETE_LIBRARY, true);
	}

	public void deleteMountPath(StorageLibraryInfo lib) {
		addMountPathOrLibrary(lib, DELETE_MOUNTPATH);
	}

	/**
	 * Deploy Mountpath or Library to server
	 * @param lib
	 * @param opt
	 * @return  library name
	 */
	public String addMountPathOrLibrary(StorageLibraryInfo lib, int opt) {
		return addMountPathOrLibrary(lib, opt, false);
	}

	/**
	 * Mutates the caller's library by setting its op type, then sets exactly one of the configure
	 * or deconfigure flags. Returns the library name from the server response, so a delete caller
	 * that ignores it still waits for the round trip.
	 */
	public String addMountPathOrLibrary(StorageLibraryInfo lib, int opt, boolean isDeconfigRequired) {
		ConfigureStorageLibraryReq req = new ConfigureStorageLibraryReq();
		req.setLibrary(lib);
		lib.setOpType(opt);

		if (!isDeconfigRequired) {
			req.setIsConfigRequired(1);
		} else {
			req.setIsDeconfigLibrary(1);
		}
		return sendLibraryRequest(req);
	}

	public String sendLibraryRequest(ConfigureStorageLibraryReq req) {
		// Clears the MOUNTPATHS cache context before posting, so it is cleared even when the
		// request then fails.
		cacheService.clearContext(MOUNTPATHS,null);
		String url = "/Library";
		ConfigureStorageLibraryResp resp = serverBroker.getResponse(RequestObject.post(url, req), ConfigureStorageLibraryResp.class);
		// Throws a NullPointerException if the response carries no library.
		return resp.getLibrary().getLibraryName();
	}

	public List<GenericEntityNode> getLibraries() {
		String url = "/Library";
		RequestObject r = RequestObject.get(url);
		return serverBroker.getResponse(r, GenericEntityResp.class).getResponse();
	}

	public GetLibraryInfoWCResp getLibrary(int libraryId) {
		String url = "/Library/"+libraryId;
		RequestObject req = RequestObject.get(url);
		return serverBroker.getResponse(req,GetLibraryInfoWCResp.class);
	}

	public MediaAgentMountPathInfo getMountPaths(IdName library) {
		// A null library gives null with no server call. Callers such as
		// createStoragePolicy(Integer, Integer) chain on the result and must pass a non-null
		// library.
		if (library==null) return null;
		String url = "/Library/"+library.getId()+"/MountPath";
		RequestObject r = RequestObject.get(url);
		return serverBroker.getResponse(r, MediaAgentMountPathInfo.class);
	}

	/**
	 * Create a new Storage Policy
	 * @param req
	 * @return storage policy id
	 */
	private int addStoragePolicy(CreateStoragePolicyReq req) {
		String url = "/StoragePolicy";

		// Both custom headers are added as the string "true".
		RequestObject apiReq = RequestObject.post(url, req);
		apiReq.addCustomHeader(USE_EXISTING, Boolean.TRUE.toString());
		apiReq.addCustomHeader(AUTO_FILL_ACCESS_PATH, Boolean.TRUE.toString());

		// set sidb flags on the copy
		setDedupOptions(req.getStoragePolicyCopyInfo());

		CreateStoragePolicyResp spResp = serverBroker.getResponse(apiReq, CreateStoragePolicyResp.class);

		// A non-zero error code in the response body becomes a ServerException with code -1 and
		// the server's message, and no policy id is returned.
		if(spResp.getError().getErrorCode() != 0) {
			throw new ServerException(-1, spResp.getError().getErrorMessage(), true);
		}
		return spResp.getArchiveGroupCopy().getStoragePolicyId();
	}

	/**
	 * Mutates the given copy info in place. It keeps the existing policy flags object and turns
	 * block level dedup on. It replaces any dedupe flags with a fresh set that enables dedup,
	 * client side dedup and DASH full. It builds a partition config with one media agent, the
	 * copy's own media agent, holding one sub store.
	 */
	public void setDedupOptions(StoragePolicyCopyInfo spci) {
		
		StoragePolicyFlags storagePolicyFlags = spci.getStoragePolicyFlags();
		storagePolicyFlags.setBlockLevelDedup(FlagEnum.SET_TRUE);
		spci.setStoragePolicyFlags(storagePolicyFlags);
		
		DedupeFlags dedupeFlags = new DedupeFlags();
		dedupeFlags.setEnableDeduplication(FlagEnum.SET_TRUE);
		dedupeFlags.setEnableClientSideDedup(FlagEnum.SET_TRUE);
		dedupeFlags.setEnableDASHFull(FlagEnum.SET_TRUE);

		spci.setDedupeFlags(dedupeFlags);
 
		AppParallelDedupConfig ddbPi = new AppParallelDedupConfig();
		List<AppSIDBMAInfo> maInfoList = new ArrayList<>();
		AppSIDBMAInfo sidbInfo = new AppSIDBMAInfo();
		sidbInfo.setMediaAgent(spci.getMediaAgent());
		List<AppSubStoreInfo> subStoreList = new ArrayList<>();
		AppSubStoreInfo subStore = new AppSubStoreInfo();
		// The sub store gets the two fixed limits below, 5120 MB and 10240 MB.
		subStore.setDiskFreeThresholdMB(getDiskFreeThresholdMB());
		subStore.setDiskFreeWarningThreshholdMB(getDiskFreeWarningThreshholdMB());
		AppIdxAccessPath accessPath = new AppIdxAccessPath();
		String path = getAccessPath();
		accessPath.setPath(path);
		subStore.setAccessPath(accessPath);
		subStoreList.add(subStore);
		sidbInfo.setSubStoreList(subStoreList);
		maInfoList.add(sidbInfo);
		ddbPi.setMaInfoList(maInfoList);
		spci.setDDBPartitionInfo(ddbPi);
		
	}

	private String getAccessPath() {
		return "";
	}

	private Integer getDiskFreeThresholdMB() {
		// 5 * 1024 = 5120 MB.
		return 5*1024; 
	}

	private Integer getDiskFreeWarningThreshholdMB() {
		// 10 * 1024 = 10240 MB.
		return 10*1024; 
	}

	
	public List<MountPathInfo> getAllMountPaths(Integer filterMA) {
		// With filterMA 5 the URL becomes "/Library/0/MountPath?filterMA=5", and with null it has
		// no query string. Only the mount path details list is returned.
		String filter = "";
		if(filterMA != null) {
			filter="?filterMA="+filterMA;
		}
		String url = "/Library/0/MountPath" + filter;
		
		RequestObject r = RequestObject.get(url);
		return serverBroker.getResponse(r, MediaAgentMountPathInfo.class).getMountPathDetails();
	}
	
	/**
	 * Both retentionPeriod and selectedLibrary must be non-null, because intValue() is called on
	 * them. For example, retention 30 and library 7 give the name "Retention_30_Lib_7".
	 */
	public int createStoragePolicy(Integer retentionPeriod, Integer selectedLibrary, Integer mediaAgentId){
		String spName = "Retention_"+retentionPeriod.intValue() + "_Lib_"+ selectedLibrary.intValue();
		
		CreateStoragePolicyReq req = new CreateStoragePolicyReq();
	    // Streams are fixed at 50, data is retained for the given days and 2 cycles, archiver
	    // retention is -1, and managed disk space is turned off.
	    req.setNumberOfStreams(50);
		req.getStoragePolicyCopyInfo().getRetentionRules().setRetainBackupDataForDays(retentionPeriod.longValue());
	    req.getStoragePolicyCopyInfo().getRetentionRules().setRetainBackupDataForCycles(2L);
	    
	    req.getStoragePolicyCopyInfo().getRetentionRules().setRetainArchiverDataForDays(-1L);
	    RetentionFlags retentionFlags = new RetentionFlags();
	    retentionFlags.setEnableManagedDiskSpace(FlagEnum.SET_FALSE);
	    req.getStoragePolicyCopyInfo().getRetentionRules().setRetentionFlags(retentionFlags);
	    
	    req.getStoragePolicyCopyInfo().getLibrary().setLibraryId(selectedLibrary);
	    req.getStoragePolicyCopyInfo().getMediaAgent().setMediaAgentId(mediaAgentId);
	    
	    
	    // The generated name is used only when the request has no name yet.
	    if (req.getStoragePolicyName(false) == null) {
	    	req.setStoragePolicyName(spName);
	    }
	    
	    // Returns the policy id from the created copy, or throws as described in addStoragePolicy.
	    return addStoragePolicy(req);
		
	}
	
	public StoragePolicyInfoResp getStoragePolicyDetails(Integer spId) {
		return serverBroker
				.getResponse(RequestObject.get("/storagePolicy/" + spId), StoragePolicyInfoResp.class);

	}
	
	public List<GenericEntityNode> getMediaAgentsList(){
		// Deconfigured media agents are excluded by the query parameter.
		RequestObject reqObj = RequestObject.get("MediaAgent?excludeDeconfigured=true");
		return serverBroker.getResponse(reqObj, GenericEntityResp.class).getResponse();
	}
	
	/**
	 * The media agent is looked up from the library's mount paths, using the client id of its
	 * media agent, and then used to build the policy.
	 */
	public int createStoragePolicy(Integer retentionPeriod, Integer selectedLibrary){
		IdName lib = new IdName();
		lib.setId(selectedLibrary);
		int mediaAgentId =getMountPaths(lib).getMediaAgent().getClientId();
		return createStoragePolicy(retentionPeriod, selectedLibrary, mediaAgentId);
	}

	
	public List<StoragePolicyEntity> getStoragePoliciesList(){
		UserStoragePolicyMsg respMsg = serverBroker
				.getResponse(RequestObject.get("/storagePolicy"), UserStoragePolicyMsg.class);
		return respMsg.getPolicies();
	}
	
	public List<StoragePolicyEntity> getAllStoragePoliciesList(){
		UserStoragePolicyMsg respMsg = serverBroker
				.getResponse(RequestObject.get("/storagePolicy?getAll=true"), UserStoragePolicyMsg.class);
		return respMsg.getPolicies();
	}

	/**
	 * Returns null for entity types other than subclient and instance. Only the storage device on
	 * a fresh subclient or instance info is set, and the rest of the update is delegated to the
	 * subclient or instance service.
	 */
	public Long updateStoragePolicy(GenericEntity nodeEntity, StorageDevice sDevice) {
		if(nodeEntity.get_type_() == EntityType.SUBCLIENT_ENTITY) {
			SubClientInfo scProps = new SubClientInfo();
			SubClientEntity scEntity = new SubClientEntity();
			scEntity.setSubclientId(nodeEntity.getSubclientId());
			scEntity.set_type_(EntityType.SUBCLIENT_ENTITY);
			scProps.setSubClientEntity(scEntity);
			scProps.getCommonProperties().setStorageDevice(sDevice);
			// For a subclient, the subclient service's result is returned directly.
			return subclientService.updateSubclient(nodeEntity, scProps);
		}else if(nodeEntity.get_type_() == EntityType.INSTANCE_ENTITY) {
			InstanceInformation inInfo = new InstanceInformation();
			InstanceEntity inEntity = new InstanceEntity();
			inEntity.setInstanceId(nodeEntity.getInstanceId());
			inEntity.set_type_(EntityType.INSTANCE_ENTITY);
			inInfo.setInstance(inEntity);
			// application ids: 22 Oracle, 135 SAP HANA, 125 PostgreSQL
			if(nodeEntity.getApplicationId() == 22) {
				inInfo.getOracleInstance().setOracleStorageDevice(sDevice);
			}else if(nodeEntity.getApplicationId() == 135) {
				inInfo.getSaphanaInstance().setSaphanaStorageDevice(sDevice);
			}else if(nodeEntity.getApplicationId() == 125) {
				// For this application only the log backup storage policy is copied, not the whole
				// device.
				inInfo.getPostGreSQLInstance().setLogStoragePolicy(sDevice.getLogBackupStoragePolicy());
			}
			// For other application ids the instance update is still sent, with no storage device
			// set. The error code of the instance service's result is returned.
			return instanceService.updateInstance(nodeEntity, inInfo,null,null).getErrorCode();
		}else{
			return null;
		}
	}


	public List<ClientEntity> getIndexServers() {
		
		// Posts an empty discover request to a qcommand operation endpoint.
		RequestObject reqHolder = RequestObject.post("qcommand/qoperation execute", new EdgeDriveIndexServerDiscoverReq());
		
		EdgeDriveIndexServerDiscoverResp resp = serverBroker.getResponse(reqHolder, EdgeDriveIndexServerDiscoverResp.class);
		
		// A null response gives null rather than an empty list.
		if(resp != null) {
			return resp.getIndexServers();
		}
		
		
		return null;
	}

	public Boolean updateSmartMAAssociations(SetSmartMAStateManagementReq setSmartMAStateManagementReq) {
		
		
		RequestObject reqObj = RequestObject.post("Commserv/SmartStateMA", setSmartMAStateManagementReq);
		
		
		GenericEntityResponse resp = serverBroker.getResponse(reqObj, GenericEntityResponse.class);
			
		// Throws only when the error code is non-zero and an error string is present. A non-zero
		// code without a string still returns true, so this method never returns false.
		if(resp.getErrorCode() != 0 && resp.getErrorString() != null) {
			throw new ServerException(resp.getErrorString());
		}
		
		return true;
	}
	
	/**
	 * For a subclient type the subclient itself is used. For any other type, the default
	 * subclients under the node's client, application, instance and backup set are collected.
	 */
	public StoragePolicyInfoResp getStoragePolicyDetailsForEntity(String entityType, int entityId) {
		List<SubClientInfo> subclients = new ArrayList<SubClientInfo>();
			if(entityType.equals(EntityType.SUBCLIENT_ENTITY.toString())) {
				subclients.add(entityService.getSubclientForId(entityId));
			}else {
				GenericEntity entity = entityService.getNodeEntity(entityType, entityId);
				List<SubClientInfo> allSubs = entityService.getSublientsForClient(
						entity.getClientId(), entity.getApplicationId(), entity.getInstanceId(),
						entity.getBackupsetId(), false);		
				
				for(SubClientInfo sub : allSubs) {
					if(sub.getCommonProperties().getIsDefaultSubclient()) {
						subclients.add(sub);
					}				
				}
			}
			
			// Zero or several candidates give null, so a result is returned only when exactly one
			// subclient matches.
			if(subclients.size() != 1) {
				return null;
			}
			
			SubClientInfo subInfo = subclients.get(0);
			
			// A subclient with a plan (plan id above 0) takes its storage from the plan's profile
			// and ignores its own storage policy.
			if(subInfo.getPlanEntity().getPlanId() > 0 ) {
				ProfileDetailResponse profileInfo = profileService.getProfileDetails(subInfo.getPlanEntity().getPlanId());
				return profileInfo.getProfile().getStorage();
			}
			
			int storagePolicyId = subInfo.getCommonProperties().getStorageDevice().getDataBackupStoragePolicy().getStoragePolicyId();
			// Without a plan, a data backup storage policy id of 0 or below gives null. Otherwise
			// the policy details are fetched by id.
			if(storagePolicyId <= 0) {
				return null;
			}
			return getStoragePolicyDetails(storagePolicyId);
	}

}
