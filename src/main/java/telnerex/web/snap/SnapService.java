/*
 * Builds request messages for storage-array and snapshot operations and sends each one through the
 * injected ServerBroker, returning the typed reply or a list taken from it. Many methods post a
 * message object to the shared qcommand/qoperation execute endpoint, where only the message class
 * differs between calls; the others issue GET or POST calls to REST paths with query strings built
 * from their arguments. The association type (copy, subclient or client) decides which single
 * scope id a request carries. No state is kept between calls: LoginContext supplies the current
 * user and EntityService refreshes clients after an association change.
 */
package telnerex.web.snap;

import telnerex.msgs.web.Api.UpdateClientAssociationToSnapPlan;
import telnerex.msgs.web.App.ClientInfo;
import telnerex.msgs.web.App.GenericEntityNode;
import telnerex.msgs.web.App.GenericEntityResp;
import telnerex.msgs.web.App.GetClientPropertiesResponse;
import telnerex.msgs.web.App.ListOperationType;
import telnerex.msgs.web.CvEntities.ClientEntity;
import telnerex.msgs.web.CvEntities.EntityType;
import telnerex.msgs.web.EVGui.AppId;
import telnerex.msgs.web.EVGui.GenericResp;
import telnerex.msgs.web.EVGui.GetProxyHostResp;
import telnerex.msgs.web.EVGui.GetSnapShotEngineResp;
import telnerex.msgs.web.EVGui.GetSnapsOfSnapBackupEntry;
import telnerex.msgs.web.EVGui.GetSnapsOfSnapBackupReq;
import telnerex.msgs.web.EVGui.GetSnapsOfSnapBackupResponse;
import telnerex.msgs.web.EVGui.GetVolumesOfSnapBackupEntry;
import telnerex.msgs.web.EVGui.GetVolumesOfSnapBackupReq;
import telnerex.msgs.web.EVGui.GetVolumesOfSnapBackupResponse;
import telnerex.msgs.web.EVGui.IdName;
import telnerex.msgs.web.EVGui.MMSMArrayInfo;
import telnerex.msgs.web.EVGui.MMSMAssocType;
import telnerex.msgs.web.EVGui.MMSMConfigs;
import telnerex.msgs.web.EVGui.MMSMDeleteArrayReq;
import telnerex.msgs.web.EVGui.MMSMGetArrayDetailsReq;
import telnerex.msgs.web.EVGui.MMSMGetArrayDetailsResp;
import telnerex.msgs.web.EVGui.MMSMGetArrayListReq;
import telnerex.msgs.web.EVGui.MMSMGetArrayListResp;
import telnerex.msgs.web.EVGui.MMSMGetArrayVendorListReq;
import telnerex.msgs.web.EVGui.MMSMGetArrayVendorListResp;
import telnerex.msgs.web.EVGui.MMSMGetVendorConfigListReq;
import telnerex.msgs.web.EVGui.MMSMGetVendorConfigListResp;
import telnerex.msgs.web.EVGui.MMSMMediaAgent;
import telnerex.msgs.web.EVGui.MMSMSetArrayDetailsReq;
import telnerex.msgs.web.EVGui.SnapBackupOperationRequest;
import telnerex.msgs.web.EVGui.SnapBackupOperationResponse;
import telnerex.msgs.web.EVGui.VolSnapEntity;
import telnerex.web.config.CVConfig;
import telnerex.web.core.CVUtil;
import telnerex.web.core.CacheService;
import telnerex.web.core.LoginContext;
import telnerex.web.core.net.RequestObject;
import telnerex.web.core.net.ServerBroker;
import telnerex.web.core.net.ServerException;
import telnerex.web.entity.EntityService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SnapService {
    private static Logger logger = LoggerFactory.getLogger( SnapService.class );

    @Inject
    CVUtil cvUtil;

    @Inject
    ServerBroker serverBroker;

    @Inject
    CacheService cacheService;

    @Inject
    CVConfig cvConfig;

    /**
     * Supplies the user id that getAllArrays attaches to its list request.
     */
    @Inject
    LoginContext loginContext;

    /**
     * Used only by associateArrayToServers, to refresh each affected client after the server
     * accepts the change.
     */
    @Inject
    private EntityService entityService;

    /**
     * Sets at most one scope id on the list request, according to mmsmAssocType; any other type
     * leaves all three unset, so only the user id narrows the query. Returns null rather than an
     * empty list when the broker gives back no response.
     */
    public List<MMSMArrayInfo> getAllArrays(MMSMAssocType mmsmAssocType,int id) {

        MMSMGetArrayListReq req = new MMSMGetArrayListReq();
        if(mmsmAssocType == MMSMAssocType.MMSM_AT_COPY){
            req.setCopyId(new Long( id ));
        }
        else if(mmsmAssocType == MMSMAssocType.MMSM_AT_SUBCLIENT){ //for Subclient associated arrays
            // Negative subclient ids are clamped before sending, so -1 becomes 0.
            id = id<0?0:id;
            req.setAppId( new Long( id ) );
        }
        else if(mmsmAssocType == MMSMAssocType.MMSM_AT_CLIENT){ //for Client associated arrays
            req.setClientId( new Long( id ) );
        }
        // The user id is attached for every association type, including types that set no scope
        // id.
        req.setUserId(new Long(loginContext.getUserEntity().getUserId()));

        MMSMGetArrayListResp resp = serverBroker.getResponse( RequestObject.post( "qcommand/qoperation execute", req ), MMSMGetArrayListResp.class );
        if(resp!=null) {
            return resp.getArrayList();
        }
        return null;
    }

    /**
     * Sends an empty vendor-list request and returns the broker's reply as is.
     */
    public MMSMGetArrayVendorListResp getArrayVendors() {
        MMSMGetArrayVendorListReq req = new MMSMGetArrayVendorListReq();
        return serverBroker.getResponse( RequestObject.post( "qcommand/qoperation execute", req ), MMSMGetArrayVendorListResp.class );
    }

    /**
     * Looks the vendor up by name alone, with id 0. Both return paths return the same configs
     * variable, so the caller gets the configs object whenever the reply has one, even if its
     * config list is empty or absent. It gets null only when the reply or its configs are missing.
     */
    public MMSMConfigs getVendorConfiguration(MMSMAssocType mmsmAssocType, String vendorName){
        MMSMGetVendorConfigListReq vendorConfigListReq = new MMSMGetVendorConfigListReq();
        MMSMGetVendorConfigListResp vendorConfigListResp = null;
        MMSMConfigs configs = null;

        IdName idName = new IdName();
        idName.setId (0);
        idName.setName(vendorName);

        vendorConfigListReq.setVendor( idName );

        vendorConfigListReq.setAssocType( mmsmAssocType );

        vendorConfigListResp = serverBroker.getResponse( RequestObject.post( "qcommand/qoperation execute", vendorConfigListReq ), MMSMGetVendorConfigListResp.class );
        if ( vendorConfigListResp != null && vendorConfigListResp.getConfigs(false) != null) {
            configs= vendorConfigListResp.getConfigs();
            if (configs.getConfigList(false)!=null && configs.getConfigList().size() > 0) {
                return configs;
            }
        }
    return configs;
    }

    /**
     * Fetches the stored details of one array, to prefill an edit. The filer's array id goes in as
     * the array name and its control id, narrowed to int, goes in as the array id, along with the
     * vendor and the scope id chosen by association type.
     */
    public MMSMGetArrayDetailsResp editArrayDetails (MMSMAssocType mmsmAssocType, FilerElement filer){
        MMSMGetArrayDetailsReq request = new MMSMGetArrayDetailsReq();
        request.getArray().setName( filer.getArrayId() );
        request.getArray().setId( (int)filer.getControlId() );
        request.setVendor( filer.getSnapEngineIdName() );
        request.setAssocType( mmsmAssocType );
        if (mmsmAssocType == MMSMAssocType.MMSM_AT_COPY){
            request.setCopyId( new Long(filer.getCopyId()) );
        }
        else if(mmsmAssocType == MMSMAssocType.MMSM_AT_SUBCLIENT){ //for Subclient associated arrays
            // Clamps a negative app id to 0 and writes it back into the filer, so the caller's
            // FilerElement is changed as a side effect.
            filer.setAppId( filer.getAppId() <0? 0 : filer.getAppId() );
            request.setAppId( new Long( filer.getAppId() ) );
        }
        else if(mmsmAssocType == MMSMAssocType.MMSM_AT_CLIENT){ //for Client associated arrays
            request.setClientId( new Long( filer.getClientId() ) );
        }
        return serverBroker.getResponse( RequestObject.post( "qcommand/qoperation execute", request ), MMSMGetArrayDetailsResp.class );
    }

    /**
     * Saves array details, adding or updating depending on action. Only the actions editArray and
     * editArrayConfig (case-insensitive) call setAdd(false); for any other action the add flag
     * keeps its default. action must be non-null because equalsIgnoreCase is called on it. The
     * reply is discarded.
     */
    public void addArrayDetails (MMSMAssocType mmsmAssocType, MMSMArrayInfo arrayInfo, MMSMConfigs configs, List<MMSMMediaAgent> arrayControllerList, String action){
        MMSMSetArrayDetailsReq request = new MMSMSetArrayDetailsReq();
        request.setAssocType( mmsmAssocType );
        request.setInfo( arrayInfo );
        request.setConfigs( configs );
        request.setSelectedMAs( arrayControllerList );
        if (action.equalsIgnoreCase( "editArray" ) || action.equalsIgnoreCase( "editArrayConfig" )) {
            request.setAdd( false );
        }
        serverBroker.getResponse( RequestObject.post( "qcommand/qoperation execute", request ), GenericResp.class );
    }

    /**
     * Lists the volumes of the snap backup made by jobId, scoped by the filer's client, copy and
     * control host; the control id is narrowed to int.
     */
    public List<GetVolumesOfSnapBackupEntry> getListOfVolumesOfSnap(FilerElement filer, int jobId) {
        GetVolumesOfSnapBackupReq req = new GetVolumesOfSnapBackupReq();
        req.setClientId( filer.getClientId() );
        req.setJobId( jobId );
        req.setCopyId( filer.getCopyId() );
        req.setControlHostId( (int)filer.getControlId() );
        GetVolumesOfSnapBackupResponse resp = serverBroker.getResponse( RequestObject.post( "qcommand/qoperation execute", req ), GetVolumesOfSnapBackupResponse.class );
        return resp.getListOfVolumes();
    }

    /**
     * Same scoping as getListOfVolumesOfSnap, but asks for the snapshots of that backup job
     * instead of its volumes.
     */
    public List<GetSnapsOfSnapBackupEntry> getListOfSnapsOfSnap(FilerElement filer, int jobId){
        GetSnapsOfSnapBackupReq reqSnap = new GetSnapsOfSnapBackupReq();
        reqSnap.setClientId( filer.getClientId() );
        reqSnap.setJobId( jobId );
        reqSnap.setCopyId( filer.getCopyId() );
        reqSnap.setControlHostId( (int)filer.getControlId() );
        GetSnapsOfSnapBackupResponse resp = serverBroker.getResponse( RequestObject.post( "qcommand/qoperation execute", reqSnap), GetSnapsOfSnapBackupResponse.class );
        return resp.getListOfSnaps();
    }

    /**
     * Identifies the array by control id only. The reply is read as the CVGui GenericResp, a
     * different class from the imported EVGui GenericResp, and is then discarded.
     */
    public void deleteArrayInfo(int controlId){
        MMSMDeleteArrayReq req = new MMSMDeleteArrayReq();
        req.getArray().setId( controlId );
        serverBroker.getResponse( RequestObject.post( "qcommand/qoperation execute", req ), telnerex.msgs.web.CVGui.GenericResp.class );
    }

    /**
     * Bundles the selected volumes with the array and control host, and passes operationId through
     * unchanged; the server decides what that number means.
     */
    public SnapBackupOperationResponse requestSnapOperations(AppId appId, List<VolSnapEntity> volSnapEntityList, String smArrayId, int controlHostId, int operationId){
        SnapBackupOperationRequest request = new SnapBackupOperationRequest();
        request.setVolumes( volSnapEntityList );
        request.setOperation( operationId );
        request.setSmArrayId( smArrayId );
        request.setControlHostId( controlHostId );
        request.setAppId( appId );
        return serverBroker.getResponse( RequestObject.post( "qcommand/qoperation execute", request ), SnapBackupOperationResponse.class );
    }

    /**
     * Excludes deconfigured media agents in the query and returns the node list from the reply.
     */
    public List<GenericEntityNode> getMediaAgentsList(){
        RequestObject reqObj = RequestObject.get( "MediaAgent?excludeDeconfigured=true");
        GenericEntityResp response = serverBroker.getResponse( reqObj, GenericEntityResp.class );
        return response.getResponse();
    }

    /**
     * Picks one of two client-listing URLs. The three engine names in the condition, matched
     * case-insensitively, filter on application id 106 alone, while every other engine uses the
     * longer id list. Both requests carry the mode header set to EdgeMode. snapEngineName must be
     * non-null. The response created at declaration is always replaced by the broker result.
     */
    public List<ClientInfo> getExistingServers(int arrayId, String associationType,String snapEngineName){
        GetClientPropertiesResponse res = new GetClientPropertiesResponse();
        String url = null;
        if(snapEngineName.equalsIgnoreCase("EMC VNX / Celerra") || snapEngineName.equalsIgnoreCase("Nutanix") || snapEngineName.equalsIgnoreCase("Tintri")){
            url = "/client?propertylevel=10&arraybasedfilter=true&associationtype="+associationType+"&arrayId="+arrayId+"&hiddenclients=false&applicationId=106&vendorTypes=1,2";
        }else
            url = "/client?propertylevel=10&arraybasedfilter=true&associationtype="+associationType+"&arrayId="+arrayId+"&hiddenclients=false&applicationId=11,33,34,42,43,19,20,17,18,21,29,38,36,63,64,74,106,134,22,80,81,135,125,104,53,78,37,62&vendorTypes=1,2";
        res = serverBroker.getResponse( RequestObject.get( url ).addCustomHeader("mode", "EdgeMode"), GetClientPropertiesResponse.class );
        return res.getClientProperties();
    }

    /**
     * Adds the given clients to a snap array for planId when operation is true, or removes them
     * when it is false. setIncludeAllAppTypes(false) limits the change to the fixed app id list
     * below. A reply with a non-zero error code becomes a ServerException carrying the server's
     * message; a null reply is not treated as an error.
     */
    public void associateArrayToServers(int arrayId, int planId, List<Integer> clients, boolean operation){
        String url = "/SnapArray";
        UpdateClientAssociationToSnapPlan assocToServers = new UpdateClientAssociationToSnapPlan();
        assocToServers.setArrayId(arrayId);
        List<Integer> appIds = new ArrayList<>();
        // These are the same 28 ids as the longer filter in getExistingServers, with 106 moved to
        // the front.
        appIds.add(  106);
        appIds.add(  11);
        appIds.add(  33);
        appIds.add(  34);
        appIds.add(  42);
        appIds.add(  43);
        appIds.add(  19);
        appIds.add(  20);
        appIds.add(  17);
        appIds.add(  18);
        appIds.add(  21);
        appIds.add(  29);
        appIds.add(  38);
        appIds.add(  36);
        appIds.add(  63);
        appIds.add(  64);
        appIds.add(  74);
        appIds.add(  134);
        appIds.add(  22);
        appIds.add(  80);
        appIds.add(  81);
        appIds.add(  135);
        appIds.add(  125);
        appIds.add(  104);
        appIds.add(  53);
        appIds.add(  78);
        appIds.add(  37);
        appIds.add(  62);

        assocToServers.setAppIds(appIds);
        assocToServers.setPlanId(planId);
        assocToServers.setIncludeAllAppTypes(false);
        if(operation) {
            assocToServers.setOpType( ListOperationType.ADD);
        }else {
            assocToServers.setOpType(ListOperationType.DELETE);
        }
        List<ClientEntity> clientList = new ArrayList<>();

        // Wraps each integer id as a ClientEntity typed CLIENT_ENTITY; an empty clients list still
        // sends the request, with no clients.
        for(int i=0; i<clients.size();i++){
            ClientEntity client = new ClientEntity();
            client.set_type_(EntityType.CLIENT_ENTITY);
            client.setClientId( clients.get(i) );
            clientList.add(client);
        }
        assocToServers.setClients(clientList);
        RequestObject apiReq = RequestObject.post(url, assocToServers);
        telnerex.msgs.web.CVGui.GenericResp resp = serverBroker.getResponse(apiReq, telnerex.msgs.web.CVGui.GenericResp.class);
        if(resp != null && resp.getErrorCode() != 0){
            throw new ServerException(-1, resp.getErrorMessage(), true);
        }

        // Refresh the data
        for (int  i = 0;i <clients.size();i++) {
            // Reached only when no error code was reported, since a non-zero code throws first;
            // each client is refreshed one at a time, in list order.
            entityService.refreshClient( clients.get(i) );
        }
    }

    /**
     * subclientId is always appended, so a null value shows up in the query as the text null.
     * clientId and applicationId are added only when non-null. For example, (5, null, 7) gives
     * subclientId=5&applicationId=7.
     */
    public List<IdName> getSnapEngines(Integer subclientId, Integer clientId, Integer applicationId){
        String api = "/StorageArrays/Vendors/SnapEngines?subclientId="+subclientId;
        if(clientId != null){
            api += "&clientId="+clientId;
        }
        if(applicationId != null){
            api += "&applicationId="+applicationId;
        }
        RequestObject req = RequestObject.get(api);
        GetSnapShotEngineResp resp = serverBroker.getResponse(req, GetSnapShotEngineResp.class);
        return resp.getSnapShotEngine();
    }

    /**
     * Reads the error embedded in the reply: a non-zero code throws ServerException with the
     * server's error string; otherwise the proxy host list is returned.
     */
    public List<IdName> getsnapshotProxyList (int clientId, int apptypeId){
        String api = "/Snaps/Backupcopy/Proxy?clientId="+clientId+"&apptypeId="+apptypeId;
        RequestObject req = RequestObject.get(api);
        GetProxyHostResp resp = serverBroker.getResponse(req, GetProxyHostResp.class);
        if (resp.getError().getErrorCode() != 0){
            throw new ServerException(resp.getError().getErrorString());
        }
        return resp.getProxyHost();
    }
}
