/*
 * Exposes resource pool operations as HTTP handlers and builds option lists for pool forms. The
 * create, read, update, delete and list handlers pass their input straight to ResourcePoolService
 * and return its reply as the response body. The other three handlers build plain lists instead.
 * Index server nodes come from the injected storage service, data access nodes from the schedule
 * service's member servers, and application types from reflection over ResourcePoolAppType. The
 * class keeps no state of its own beyond the injected services.
 */
package telnerex.web.storage;

import telnerex.cte.common.xml.Text;
import telnerex.msgs.web.Api.CreateResourcePoolResp;
import telnerex.msgs.web.Api.DeleteResourcePoolResp;
import telnerex.msgs.web.Api.GetResourcePoolDetailsResp;
import telnerex.msgs.web.Api.GetResourcePoolListResp;
import telnerex.msgs.web.Api.ResourcePoolAppType;
import telnerex.msgs.web.Api.ResourcePoolInfo;
import telnerex.msgs.web.Api.UpdateResourcePoolResp;
import telnerex.msgs.web.App.GenericEntityNode;
import telnerex.msgs.web.App.MemberServer;
import telnerex.msgs.web.CvEntities.ClientEntity;
import telnerex.web.common.EnumLabelValuePair;
import telnerex.web.core.RequestMethod;
import telnerex.web.core.ann.MultiRequestHandler;
import telnerex.web.core.ann.ReqParam;
import telnerex.web.core.ann.ReqParamObject;
import telnerex.web.core.ann.RequestHandlerMethod;
import telnerex.web.core.ann.RespBody;
import telnerex.web.schedule.ScheduleService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

@MultiRequestHandler
public class ResourcePoolController {

	@Inject
	ResourcePoolService resourcePoolService;

	@Inject
	private telnerex.web.storage.LD.StorageService storageService;
	
	@Inject
	private ScheduleService scheduleService;
	
	@RequestHandlerMethod(url="resourcePoolList.do", requestMethod = RequestMethod.GET)
	@RespBody
	public GetResourcePoolListResp getResourcePoolsList(){
		// A failed or erroneous fetch reaches the caller as a ServerException thrown by the
		// service, not as an error field in the reply.
		return resourcePoolService.getResourcePoolList();
	}

	/**
	 * The request body is parsed as JSON into ResourcePoolInfo. The reply is null when the service
	 * call fails, because the service logs that failure and returns null.
	 */
	@RequestHandlerMethod(url="addResourcePool.do", requestMethod = RequestMethod.POST)
	@RespBody
	public CreateResourcePoolResp addResourcePool(@ReqParamObject(objectType = ReqParamObject.ObjectType.JSON)ResourcePoolInfo resourcePoolInfo){
		return  resourcePoolService.addResourcePool(resourcePoolInfo);
	}

	@RequestHandlerMethod(url="updateResourcePool.do", requestMethod = RequestMethod.POST)
	@RespBody
	public UpdateResourcePoolResp updateResourcePool(@ReqParamObject(objectType = ReqParamObject.ObjectType.JSON)ResourcePoolInfo resourcePoolInfo){
		return  resourcePoolService.updateResourcePool(resourcePoolInfo);
	}
	
	/**
	 * resourcePoolId is unboxed to an int for the service call, so a null value would throw a
	 * NullPointerException here.
	 */
	@RequestHandlerMethod(url="deleteResourcePool.do", requestMethod=RequestMethod.DELETE)
	@RespBody
	public DeleteResourcePoolResp deletedResourcePool(@ReqParam Integer resourcePoolId){
		return resourcePoolService.deleteResourcePool(resourcePoolId);
	}

	@RequestHandlerMethod(url="getResourcePoolDetails.do", requestMethod = RequestMethod.GET)
	@RespBody
	public GetResourcePoolDetailsResp getResourcePoolDetails(@ReqParam Integer resourcePoolId){
		return resourcePoolService.getResourcePoolDetails(resourcePoolId);

	}

	@RequestHandlerMethod(url="getIndexServerNodes.do", requestMethod=RequestMethod.GET)
	@RespBody
	public List<ClientEntity> getIndexServerNodes(){
		// Only each node's entity id and name are kept, copied into a new ClientEntity, in the
		// order the service returned them.
		List<GenericEntityNode> geNodes = storageService.getIndexServerNodes(true);
		List<ClientEntity> agentList = new LinkedList<ClientEntity>();
		for(GenericEntityNode node: geNodes){
			ClientEntity cEntity = new ClientEntity();
			cEntity.setClientId(node.getEntityInfo().getId());
			cEntity.setClientName(node.getEntityInfo().getName());
			agentList.add(cEntity);

		}
		return agentList;

	}
	
	@RequestHandlerMethod(url="getDataAccessNodesForExchange.do", requestMethod=RequestMethod.GET)
	@RespBody
	public List<ClientEntity> getDataAccessNodesForExchange(){
		// Each member server contributes its client id and name. An empty server list gives an
		// empty result, not null.
		List<MemberServer> memberServers = scheduleService.getMemberServers();
		List<ClientEntity> dataAccessNodes = new LinkedList<ClientEntity>();
		for(MemberServer node: memberServers){
			ClientEntity cEntity = new ClientEntity();
			cEntity.setClientId(node.getClient().getClientId());
			cEntity.setClientName(node.getClient().getClientName());
			dataAccessNodes.add(cEntity);
		}
		return dataAccessNodes;	
	}

	@RequestHandlerMethod(url="getResourcePoolAppType.do", requestMethod = RequestMethod.GET)
	@RespBody
	public List<EnumLabelValuePair> getResourcePoolAppType(){
		// Reflection returns every public field of ResourcePoolAppType, in whatever order
		// getFields yields them. Each field becomes one label/value pair.
		Field[] fields = ResourcePoolAppType.class.getFields(); 
		// The capacity matches the field count, so the list ends one entry short of it when a
		// GENERIC field is skipped.
		List<EnumLabelValuePair> list = new ArrayList<EnumLabelValuePair>(fields.length);
		for (Field field : fields) {
			Text textAnnotation = field.getAnnotation(Text.class);
			String value = field.getName();	
			// The label is the @Text annotation's text when present, and the raw field name
			// otherwise. The value is always the field name, so a field X annotated with text "Y"
			// yields label "Y" and value "X".
			String label = (textAnnotation == null) ? field.getName() : textAnnotation.text();
			// The comparison ignores case, so a field named GENERIC or generic is left out of the
			// options.
			if(!value.equalsIgnoreCase("GENERIC")){
				list.add(new EnumLabelValuePair(label, value));
			}	
		}
		return list;
	}
	
}
