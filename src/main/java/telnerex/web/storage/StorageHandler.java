/*
 * Handles storage requests for libraries, mount paths and storage policies by turning request
 * parameters into StorageLibraryInfo or id arguments for the injected StorageService. The add,
 * edit and delete handlers return fixed text whatever branch they take. Library delete and rename
 * first call getLibraryMediaAgent, which asks the service for the library's media agent, before
 * sending their own request. getLibraries folds a flat list of mount paths into library tree nodes
 * whose children are those paths.
 */
package telnerex.web.storage;

import telnerex.msgs.web.App.GenericEntityNode;
import telnerex.msgs.web.App.IdName;
import telnerex.msgs.web.App.StorageDevice;
import telnerex.msgs.web.App.StoragePolicyInfoResp;
import telnerex.msgs.web.CvEntities.ClientEntity;
import telnerex.msgs.web.CvEntities.EntityType;
import telnerex.msgs.web.CvEntities.GenericEntity;
import telnerex.msgs.web.CvEntities.LibraryEntity;
import telnerex.msgs.web.EVGui.MountPathInfo;
import telnerex.msgs.web.EVGui.StorageLibraryInfo;
import telnerex.web.core.CVCoreUtil;
import telnerex.web.core.RequestMethod;
import telnerex.web.core.ann.MultiRequestHandler;
import telnerex.web.core.ann.ReqParam;
import telnerex.web.core.ann.RequestHandlerMethod;
import telnerex.web.core.ann.RespBody;
import telnerex.web.machineBrowse.TreeNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MultiRequestHandler
public class StorageHandler {
	
	private static Logger logger = LoggerFactory.getLogger(StorageHandler.class);
	
	@Inject
	private StorageService storageService;
	
	@RespBody
	public String addMountPath(@ReqParam String mountPath, @ReqParam(required=false, defaultVal="") String loginName,  
			@ReqParam(required=false, defaultVal="") String password, @ReqParam String libraryName, 
			@ReqParam String action, @ReqParam(required=false, defaultVal="") String mountPathId,
			@ReqParam(required=false, defaultVal="2") int mediaAgentId){		
		StorageLibraryInfo lib = new StorageLibraryInfo();
		lib.setLibraryName(libraryName);
		lib.setMountPath(mountPath);
		// mediaAgentId falls back to 2 when the request omits it.
		lib.setMediaAgentId(mediaAgentId);
		// An empty mountPathId leaves the id unset. A non-numeric value throws
		// NumberFormatException before any service call.
		if(!mountPathId.isEmpty())lib.setMountPathId(Integer.parseInt(mountPathId));
		lib.setLoginName(loginName);
		// The password is sent to the service as UTF-8 bytes rather than as a String.
		lib.setPassword(password.getBytes(StandardCharsets.UTF_8));
		// Action matching ignores case. "newlib" creates a library, "addMP" adds a path to an
		// existing one, and any other action calls nothing but still returns "Storage Added".
		if(action.equalsIgnoreCase("newlib"))storageService.addLibrary(lib);
		else if(action.equalsIgnoreCase("addMP")) storageService.addMountPath(lib);		
		return "Storage Added";
	}
	
	@RespBody
	public String editMountPath(@ReqParam String libraryName, @ReqParam String oldMountPath, @ReqParam String oldMountPathId,
			@ReqParam String newMountPath, @ReqParam(required=false, defaultVal="") String loginName,
			@ReqParam(required=false, defaultVal="") String password, @ReqParam(required=false, defaultVal="2") int oldMediaAgentId,
			@ReqParam(required=false, defaultVal="2") int newMediaAgentId){		
		// Only the library name, the old path and id and the old media agent id go into lib. The new
		// path and credentials are passed separately. oldMountPathId is required and must parse as
		// an int.
		StorageLibraryInfo lib = new StorageLibraryInfo();
		lib.setLibraryName(libraryName);
		lib.setMountPath(oldMountPath);
		lib.setMountPathId(Integer.parseInt(oldMountPathId));
		lib.setMediaAgentId(oldMediaAgentId);
		// The new path and credentials are separate arguments, and the password stays a String
		// here, unlike in addMountPath.
		storageService.editMountPath(lib, newMountPath, loginName, password);
		return "Storage Added";
	}
	
	@RespBody
	public String deleteStorage(@ReqParam(required=false, defaultVal="") String mountPath, @ReqParam String libraryName, 
			@ReqParam String action, @ReqParam(required=false, defaultVal="") String mountPathId,
			@ReqParam(required=false, defaultVal="2") int mediaAgentId){		
		StorageLibraryInfo lib = new StorageLibraryInfo();
		lib.setLibraryName(libraryName);
		lib.setMountPath(mountPath);
		lib.setMediaAgentId(mediaAgentId);
		if(!mountPathId.isEmpty())lib.setMountPathId(Integer.parseInt(mountPathId));
		// Only the action "delMP", in any case, triggers a delete. Other actions skip the service
		// yet still return "MountPath Deleted".
		if(action.equalsIgnoreCase("delMP")) storageService.deleteMountPath(lib);		
		return "MountPath Deleted";
	}
	
	@RespBody
	public String deleteStorage(@ReqParam String libraryName,
			@ReqParam int libraryId){
		StorageLibraryInfo lib = new StorageLibraryInfo();
		lib.setLibraryName(libraryName);
		lib.setLibraryId(libraryId);
		// getLibraryMediaAgent returns a one-element list, so get(0) takes its only entry. This
		// costs one extra service call before the delete.
		lib.setMediaAgentId(this.getLibraryMediaAgent(libraryId).get(0).getId());
		storageService.deleteLibrary(lib);		
		return "Library Deleted";
	}
	
	@RespBody
	public String renameStorage(@ReqParam String newLibraryName, @ReqParam int libraryId, @ReqParam String libraryName){
		StorageLibraryInfo lib = new StorageLibraryInfo();
		lib.setLibraryId(libraryId);
		lib.setLibraryName(libraryName);
		// The media agent is looked up the same way as for delete. The library keeps its old name
		// in lib while the new name is passed separately.
		lib.setMediaAgentId(this.getLibraryMediaAgent(libraryId).get(0).getId());
		storageService.editLibrary(lib, newLibraryName);		
		return "Library Deleted";
	}
	
	
	@RespBody
	public Set<TreeNode> getLibraries(){
		List<MountPathInfo> mPaths = storageService.getAllMountPaths(null);
		Map<TreeNode,List<TreeNode>> libraries = new HashMap<TreeNode, List<TreeNode>>();
		for(MountPathInfo path : mPaths){
			TreeNode mpNode = new TreeNode(path.getMountPath().getId()+"", path.getMountPath().getName());
			LibraryEntity lib = path.getLibraryEntity();
			TreeNode libNode = new TreeNode(String.valueOf(lib.getLibraryId()), lib.getLibraryName());
			List<TreeNode> children;
			// Grouping depends on TreeNode equality matching nodes with the same id and name.
			// Without it, each mount path gets its own library key.
			if(libraries.containsKey(libNode)){
				children = libraries.get(libNode);	
			}
			else{
				children = new ArrayList<TreeNode>();
			}
			// The whole MountPathInfo rides along on the node as extras.
			mpNode.setExtras(path);
			children.add(mpNode);
			libNode.setChildren(children);
			// HashMap.put keeps the first equal key and replaces only its value. With paths A and
			// B in library 3, the first key's children list, shared by reference, grows from [A]
			// to [A, B].
			libraries.put(libNode, children);
		}
		return libraries.keySet();
	}
	
	@RespBody
	public List<IdName> getLibraryMediaAgent(@ReqParam int libraryId){
		IdName lib = new IdName();
		lib.setId(libraryId);
		// The media agent is read from the library's mount path info. The id is the only field set
		// on the IdName query.
		ClientEntity ce = storageService.getMountPaths(lib).getMediaAgent();
		IdName idName = new IdName();
		idName.setId(ce.getClientId());
		idName.setName(ce.getClientName());
		// The result is a fixed-size list holding exactly one entry.
		return Arrays.asList(idName);
	}
	
	@RespBody
	public String addStoragePolicy(@ReqParam int libraryId, @ReqParam int retainBackupDataForDays, @ReqParam int mediaAgentId){
		// The service takes retention days first, then the library id, then the media agent id,
		// which differs from the order of the request parameters.
		storageService.createStoragePolicy(retainBackupDataForDays,libraryId,mediaAgentId);
		return "Storage Policy Added";
	}
	
	@RespBody
	public StoragePolicyInfoResp getStoragePolicy(@ReqParam int spId){
		return storageService.getStoragePolicyDetails(spId);
	}

	@RespBody
	public List<IdName> getMediaAgents(){
		List<GenericEntityNode> geNodes = storageService.getMediaAgentsList();
		List<IdName> agentList = new LinkedList<IdName>();
		for(GenericEntityNode node: geNodes){
		  // The entity's IdName objects are added as they are, without being copied into new ones.
		  agentList.add(node.getEntityInfo());			
		}
		return agentList;
	}
	
	@RespBody
	public List<String> getRetentionPeriod(){
		List<String> retentionPeriods = new ArrayList<String>();
		// These are fixed choices returned as strings, in ascending order.
		retentionPeriods.add("30");
		retentionPeriods.add("60");
		retentionPeriods.add("90");
		return retentionPeriods;
	}
	
	@RequestHandlerMethod(url="updateStoragePolicy.do", requestMethod=RequestMethod.POST)
	public Long updateStoragePolicy(@ReqParam String nodeEntity, @ReqParam String storageDevice, @ReqParam String nodeType){
		// nodeEntity and storageDevice arrive as JSON text and are parsed into message objects.
		GenericEntity nEntity = (GenericEntity) CVCoreUtil.getRespObjectFromJson(GenericEntity.class, nodeEntity);
		// A non-empty nodeType must name an EntityType constant, and it overrides the type parsed
		// from the JSON.
		if(nodeType != null && !nodeType.isEmpty())nEntity.set_type_(EntityType.valueOf(nodeType));
		StorageDevice sDevice = (StorageDevice) CVCoreUtil.getRespObjectFromJson(StorageDevice.class, storageDevice);	
		return storageService.updateStoragePolicy(nEntity,sDevice);
	}
}
