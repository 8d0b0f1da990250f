/*
 * Sends resource pool requests to the server through the injected ServerBroker and hands back its
 * typed replies. The two reads, list and details, use getResponse and turn a missing reply or a
 * reported error into a ServerException. The three writes, create, update and delete, use
 * getServerResponse and check the returned object's type. On any failure they log it and return
 * null instead of throwing. Calls go to "/ResourcePools" for the list and "/ResourcePool" or
 * "/ResourcePool/{id}" for everything else.
 */
package telnerex.web.storage;

import telnerex.msgs.web.Api.CreateResourcePoolReq;
import telnerex.msgs.web.Api.CreateResourcePoolResp;
import telnerex.msgs.web.Api.DeleteResourcePoolResp;
import telnerex.msgs.web.Api.GetResourcePoolDetailsResp;
import telnerex.msgs.web.Api.GetResourcePoolListResp;
import telnerex.msgs.web.Api.ResourcePoolInfo;
import telnerex.msgs.web.Api.UpdateResourcePoolReq;
import telnerex.msgs.web.Api.UpdateResourcePoolResp;
import telnerex.web.core.net.RequestObject;
import telnerex.web.core.net.ServerBroker;
import telnerex.web.core.net.ServerException;
import telnerex.web.core.net.ServerResponse;

import java.io.Serializable;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResourcePoolService implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Static, so the logger is not part of the serialized state.
	 */
	private static Logger logger = LoggerFactory.getLogger(ResourcePoolService.class);

	@Inject
	ServerBroker serverBroker;

	public GetResourcePoolListResp getResourcePoolList(){

		logger.debug("Fetching list of resource pools");
		String api = "/ResourcePools";
		GetResourcePoolListResp resp = null;
		try{
			resp = serverBroker.getResponse(RequestObject.get(api), GetResourcePoolListResp.class);
			if (resp == null) {
				logger.error("No response received");
				throw new ServerException("Failed to fetch resource pool list");
			} 
			// An error counts only when the code is nonzero and the message is non-empty. A reply
			// with code 5 and an empty message is returned as a success. getError() must not be
			// null, or the resulting NullPointerException is wrapped by the catch below.
			if (resp.getError().getErrorCode() != 0 && !resp.getError().getErrorMessage().isEmpty()) {
				logger.error("Failed to fetch resource pool details : "+resp.getError().getErrorMessage());
				throw new ServerException(resp.getError().getErrorCode(), resp.getError().getErrorMessage(), true);
			}
		}
		catch(Exception e){
			// This catch also catches the ServerExceptions thrown above, so every failure leaves
			// as a new ServerException whose cause is the original.
			throw new ServerException(e, e.getMessage(), true);
		}
		return resp;
	}
	
	public GetResourcePoolDetailsResp getResourcePoolDetails(int resourcePoolId){

		logger.debug("Fetching details of resource pool :  {}", resourcePoolId);
		// The id is appended to the path, so id 7 requests "/ResourcePool/7".
		String api = "/ResourcePool/"+resourcePoolId;
		GetResourcePoolDetailsResp resp = null;
		try{
			resp = serverBroker.getResponse(RequestObject.get(api), GetResourcePoolDetailsResp.class);
			if(resp == null){
				logger.error("No response received");
				throw new ServerException("Failed to fetch resource pool details");
			}
			// Same error rule as the list fetch: a nonzero code with an empty message is not
			// treated as an error.
			if(resp.getError().getErrorCode() != 0 && !resp.getError().getErrorMessage().isEmpty()){
				logger.error("Failed to fetch resource pool details : "+resp.getError().getErrorMessage());
				throw new ServerException(resp.getError().getErrorCode(), resp.getError().getErrorMessage(), true);
			}
		}
		catch(Exception e){
			throw new ServerException(e, e.getMessage(), true);
		}
		return resp;
	}

	public CreateResourcePoolResp addResourcePool(ResourcePoolInfo resourcePoolInfo){
		logger.debug("Sending request for create resource pool");
		// The pool info is wrapped in a create request and posted to "/ResourcePool".
		CreateResourcePoolReq req = new CreateResourcePoolReq();
		req.setResourcePool(resourcePoolInfo);
		String api = "/ResourcePool";
		CreateResourcePoolResp resp = null;
		try{
			ServerResponse serverResp = serverBroker.getServerResponse(RequestObject.post(api, req), CreateResourcePoolResp.class);
			if(serverResp == null){
				logger.error("No response received");
				throw new ServerException("Failed to add resource pool");
			}
			// A response body of any other type, including none at all, returns null without
			// logging.
			if(!(serverResp.getResponse() instanceof CreateResourcePoolResp))return resp;
			resp = (CreateResourcePoolResp) serverResp.getResponse();									
		}
		catch(Exception e){
			// Only the message is logged. The exception is swallowed and the caller receives null.
			logger.error(e.getMessage());
		}
		return resp;
	}

	public UpdateResourcePoolResp updateResourcePool(ResourcePoolInfo resourcePoolInfo){
		// This line and the path below run outside the try block. A null resourcePoolInfo or
		// nested pool therefore throws to the caller instead of returning null.
		logger.debug("Updating resource pool :  {}", resourcePoolInfo.getResourcePool().getResourcePoolName());
		UpdateResourcePoolReq req = new UpdateResourcePoolReq();
		req.setResourcePool(resourcePoolInfo);
		// The id comes from the nested pool, so pool id 12 is sent as a PUT to "/ResourcePool/12".
		String api = "/ResourcePool/"+resourcePoolInfo.getResourcePool().getResourcePoolId();
		UpdateResourcePoolResp resp = null;
		try{
			ServerResponse serverResp = serverBroker.getServerResponse(RequestObject.put(api, req), UpdateResourcePoolResp.class);
			if(serverResp == null){
				logger.error("No response received");
				throw new ServerException("Failed to update resource pool");
			}
			// A mismatched or missing response body returns null, the same as in addResourcePool.
			if(!(serverResp.getResponse() instanceof UpdateResourcePoolResp))return resp;
			resp = (UpdateResourcePoolResp)serverResp.getResponse();
		}
		catch(Exception e){
			logger.error(e.getMessage());
		}
		return resp;
	}
	
	public DeleteResourcePoolResp deleteResourcePool(int resourcePoolId){
		logger.debug("Deleting resource pool :  {}", resourcePoolId);
		// This is the same path as the details fetch. It differs only in being sent as a DELETE.
		String api = "/ResourcePool/"+resourcePoolId;
		DeleteResourcePoolResp resp = null;
		try{
			ServerResponse serverResp = serverBroker.getServerResponse(RequestObject.delete(api), DeleteResourcePoolResp.class);
			if(serverResp == null){
				logger.error("No response received");
				throw new ServerException("Failed to delete resource pool");
			}
			// Any reply other than a DeleteResourcePoolResp returns null, and errors below are
			// logged and swallowed.
			if(!(serverResp.getResponse() instanceof DeleteResourcePoolResp))return resp;
			resp = (DeleteResourcePoolResp)serverResp.getResponse();
		}
		catch(Exception e){
			logger.error(e.getMessage());
		}
		return resp;
	}

}
