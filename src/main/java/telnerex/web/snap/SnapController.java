/*
 * Maps HTTP endpoints for storage arrays and snapshots onto SnapService calls, turning request
 * parameters into message objects and the service's results into response bodies. Several handlers
 * first convert an integer assocType into an MMSMAssocType, falling back to array-level
 * association when the value matches none of the subclient, copy or client values. getAllArrays
 * copies each returned array record into a FilerElement. The other handlers mostly assemble
 * IdName, FilerElement, MMSMArrayInfo or VolSnapEntity values and pass them straight to the
 * service. Each handler builds its objects fresh per call, and nothing is kept between requests.
 */
package telnerex.web.snap;

import telnerex.msgs.web.App.ClientInfo;
import telnerex.msgs.web.App.GenericEntityNode;
import telnerex.msgs.web.Common.UserPassword;
import telnerex.msgs.web.EVGui.AppId;
import telnerex.msgs.web.EVGui.GetSnapsOfSnapBackupEntry;
import telnerex.msgs.web.EVGui.GetVolumesOfSnapBackupEntry;
import telnerex.msgs.web.EVGui.IdName;
import telnerex.msgs.web.EVGui.MMSMArrayInfo;
import telnerex.msgs.web.EVGui.MMSMArrayInfoType;
import telnerex.msgs.web.EVGui.MMSMAssocType;
import telnerex.msgs.web.EVGui.MMSMConfig;
import telnerex.msgs.web.EVGui.MMSMConfigs;
import telnerex.msgs.web.EVGui.MMSMGetArrayDetailsResp;
import telnerex.msgs.web.EVGui.MMSMGetArrayVendorListResp;
import telnerex.msgs.web.EVGui.MMSMMediaAgent;
import telnerex.msgs.web.EVGui.SnapBackupOperationResponse;
import telnerex.msgs.web.EVGui.VolSnapEntity;
import telnerex.web.core.RequestMethod;
import telnerex.web.core.ann.MultiRequestHandler;
import telnerex.web.core.ann.ReqParam;
import telnerex.web.core.ann.ReqParamObject;
import telnerex.web.core.ann.RequestHandlerMethod;
import telnerex.web.core.ann.RespBody;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MultiRequestHandler
public class SnapController {

    static private Logger logger = LoggerFactory.getLogger(SnapController.class);

    public static int SM_SNAPSHOT_ENGINE_CAPABILITY_GUI_SNAP_PRUNING = 0x40000;
    /**
     * Every handler delegates its actual work to this injected service.
     */
    @Inject
    private SnapService snapService;

    /**
     * Both parameters default to 0, so a bare request asks for array-level association with id 0.
     * The meaning of id follows the association: copy id, subclient (app) id or client id.
     */
    @RequestHandlerMethod(url = "getAllArrays.do", requestMethod = RequestMethod.POST)
    public @RespBody
    List<FilerElement> getAllArrays(@ReqParam(required = false, defaultVal = "0") int assocType,
            @ReqParam(required = false, defaultVal = "0") int id) {

        List<FilerElement> filers = new ArrayList<>();
        // Any assocType not equal to the subclient, copy or client enum value keeps this
        // array-level default.
        MMSMAssocType mmsmAssocType = MMSMAssocType.MMSM_AT_ARRAY;
        if (assocType == MMSMAssocType.MMSM_AT_SUBCLIENT.getEnumValue()) {
            mmsmAssocType = MMSMAssocType.MMSM_AT_SUBCLIENT;
        } else if (assocType == MMSMAssocType.MMSM_AT_COPY.getEnumValue()) {
            mmsmAssocType = MMSMAssocType.MMSM_AT_COPY;
        } else if (assocType == MMSMAssocType.MMSM_AT_CLIENT.getEnumValue()) {
            mmsmAssocType = MMSMAssocType.MMSM_AT_CLIENT;
        }
        // A null or empty result yields an empty list, never null.
        List<MMSMArrayInfo> arrayinfo = snapService.getAllArrays(mmsmAssocType, id);

        if (null != arrayinfo && !arrayinfo.isEmpty()) {
            for (MMSMArrayInfo arraydetail : arrayinfo) {
                FilerElement filerInfoElement = new FilerElement();
                filerInfoElement.setHostname(arraydetail.getCtrlHostName());
                filerInfoElement.setArrayId(arraydetail.getArrayName().getName());
                // Only the user name is copied into a fresh UserPassword, so the stored password
                // is not placed in the response.
                UserPassword storedCredentials = arraydetail.getUserPswd();
                if (null != storedCredentials) {
                    UserPassword arrayUser = new UserPassword();
                    arrayUser.setUserName(storedCredentials.getUserName());
                    filerInfoElement.setUserPassword(arrayUser);
                }
                // The array's IdName is split: its id becomes the control id and its name the
                // array id.
                filerInfoElement.setControlId(arraydetail.getArrayName().getId());
                filerInfoElement.setSnapEngineIdName(arraydetail.getVendor());
                filerInfoElement.setDescription(arraydetail.getDescription());
                // The vendor IdName is kept whole above, and its name is also stored separately as
                // the vendor name.
                filerInfoElement.setSnapVendorName(arraydetail.getVendor().getName());
                // The request id is tagged onto each element according to the association. For
                // array association, no copy, app or client id is set and assocType is left unset.
                if (mmsmAssocType == MMSMAssocType.MMSM_AT_COPY) {
                    filerInfoElement.setCopyId(id);
                    filerInfoElement.setAssocType(MMSMAssocType.MMSM_AT_COPY);
                } else if (mmsmAssocType == MMSMAssocType.MMSM_AT_SUBCLIENT) {
                    filerInfoElement.setAppId(id);
                    filerInfoElement.setAssocType(MMSMAssocType.MMSM_AT_SUBCLIENT);
                } else if (mmsmAssocType == MMSMAssocType.MMSM_AT_CLIENT) {
                    filerInfoElement.setClientId(id);
                    filerInfoElement.setAssocType(MMSMAssocType.MMSM_AT_CLIENT);
                }
                filerInfoElement.setArrayType(arraydetail.getArrayType());

                // associated only when the array info type says so
                filerInfoElement.setAssociated(arraydetail.getArrayInfoType() == MMSMArrayInfoType.MMSM_AIT_ASSOCIATED);
                filerInfoElement.setArrayStatus(arraydetail.getIsEnabled());
                filerInfoElement.setOfflineReason(arraydetail.getOfflineReason());
                filers.add(filerInfoElement);
            }
        }
        return filers;
    }

    /**
     * clients arrives as a JSON list of integers. operation is required, while arrayId and planId
     * default to 0. All four are handed to the service unchanged.
     */
    @RequestHandlerMethod(url = "associateServers.do", requestMethod = RequestMethod.POST)
    public @RespBody
    void associateArrayToServers(@ReqParamObject(objectType = ReqParamObject.ObjectType.JSON) List<Integer> clients,
            @ReqParam(required = false, defaultVal = "0") int arrayId,
            @ReqParam(required = false, defaultVal = "0") int planId,
            @ReqParam boolean operation) {
        snapService.associateArrayToServers(arrayId, planId, clients, operation);

    }

    /**
     * All three parameters are required and passed through as given.
     */
    @RequestHandlerMethod(url = "getExistingServers.do", requestMethod = RequestMethod.GET)
    public @RespBody
    List<ClientInfo> getExistingServers(@ReqParam int arrayId,
            @ReqParam String associationType,
            @ReqParam String snapEngineName) {
        return snapService.getExistingServers(arrayId, associationType, snapEngineName);
    }

    /**
     * Returns the service's vendor list response unchanged.
     */
    @RequestHandlerMethod(url = "getArrayVendors.do", requestMethod = RequestMethod.POST)
    public @RespBody
    MMSMGetArrayVendorListResp getArrayVendors() {
        return snapService.getArrayVendors();
    }

    /**
     * Uses the same assocType mapping as getAllArrays, with unmatched values treated as
     * array-level association.
     */
    @RequestHandlerMethod(url = "getVendorConfig.do", requestMethod = RequestMethod.POST)
    public @RespBody
    MMSMConfigs getVendorConfiguration(@ReqParam int assocType, @ReqParam String vendorName) {
        MMSMAssocType mmsmAssocType = MMSMAssocType.MMSM_AT_ARRAY;
        if (assocType == MMSMAssocType.MMSM_AT_SUBCLIENT.getEnumValue()) {
            mmsmAssocType = MMSMAssocType.MMSM_AT_SUBCLIENT;
        } else if (assocType == MMSMAssocType.MMSM_AT_COPY.getEnumValue()) {
            mmsmAssocType = MMSMAssocType.MMSM_AT_COPY;
        } else if (assocType == MMSMAssocType.MMSM_AT_CLIENT.getEnumValue()) {
            mmsmAssocType = MMSMAssocType.MMSM_AT_CLIENT;

        }
        return snapService.getVendorConfiguration(mmsmAssocType, vendorName);
    }

    /**
     * Despite its name, this only fetches details. It builds a FilerElement carrying just the
     * array id, control id and snap engine, and leaves its other fields at their defaults.
     */
    @RequestHandlerMethod(url = "getArrayDetails.do", requestMethod = RequestMethod.POST)
    public @RespBody
    MMSMGetArrayDetailsResp editOrSaveArrayDetails(@ReqParam int assocType,
            @ReqParam int controlId,
            @ReqParam String arrayId,
            @ReqParam int engineId,
            @ReqParam String engineName) {
        FilerElement filer = new FilerElement();
        MMSMAssocType mmsmAssocType = MMSMAssocType.MMSM_AT_ARRAY;
        if (assocType == MMSMAssocType.MMSM_AT_SUBCLIENT.getEnumValue()) {
            mmsmAssocType = MMSMAssocType.MMSM_AT_SUBCLIENT;
        } else if (assocType == MMSMAssocType.MMSM_AT_COPY.getEnumValue()) {
            mmsmAssocType = MMSMAssocType.MMSM_AT_COPY;
        } else if (assocType == MMSMAssocType.MMSM_AT_CLIENT.getEnumValue()) {
            mmsmAssocType = MMSMAssocType.MMSM_AT_CLIENT;
        }

        filer.setArrayId(arrayId);
        filer.setControlId(controlId);
        IdName engineIdName = new IdName();
        engineIdName.setId(engineId);
        engineIdName.setName(engineName);
        filer.setSnapEngineIdName(engineIdName);

        return snapService.editArrayDetails(mmsmAssocType, filer);
    }

    /**
     * Builds an MMSMArrayInfo from the array name, control id, engine and credentials. The
     * selected media agents and the action string go to the service untouched.
     */
    @RequestHandlerMethod(url = "addArray.do", requestMethod = RequestMethod.POST)
    public @RespBody
    void addArray(@ReqParam int assocType,
            @ReqParam int controlId,
            @ReqParam String arrayName,
            @ReqParam int snapEngineId,
            @ReqParam String snapEngineName,
            @ReqParam String userName,
            @ReqParam String password,
            @ReqParamObject(objectType = ReqParamObject.ObjectType.JSON) List<MMSMMediaAgent> selectedMAs,
            @ReqParamObject(objectType = ReqParamObject.ObjectType.JSON) List<MMSMConfig> configs,
            @ReqParam String action) {
        MMSMConfigs configsList = new MMSMConfigs();
        MMSMArrayInfo arrayInfo = new MMSMArrayInfo();
        // The service call receives array-level association regardless of the assocType parameter.
        MMSMAssocType mmsmAssocType = MMSMAssocType.MMSM_AT_ARRAY;
        IdName arrayNameItem = new IdName();
        arrayNameItem.setId(controlId);
        arrayNameItem.setName(arrayName);
        IdName engineIdName = new IdName();
        engineIdName.setId(snapEngineId);
        engineIdName.setName(snapEngineName);
        String pass = null;
        try {
            // UTF-8 is a charset every Java platform must support, so the catch blocks here and
            // below are not reached in practice.
            pass = new String(password.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        UserPassword userPaswd = new UserPassword();
        userPaswd.setUserName(userName);
        try {
            // The password is sent as UTF-8 bytes. For example, "pä" becomes three bytes: one for
            // 'p' and two for 'ä'.
            userPaswd.setPassword(pass.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        arrayInfo.setUserPswd(userPaswd);
        arrayInfo.setArrayName(arrayNameItem);
        arrayInfo.setVendor(engineIdName);
        // The JSON config list is wrapped in an MMSMConfigs container for the service.
        configsList.setConfigList(configs);

        snapService.addArrayDetails(mmsmAssocType, arrayInfo, configsList, selectedMAs, action);
    }


    /**
     * Only controlId is required, and the scope ids default to 0. The FilerElement serves as the
     * carrier for these ids, while jobId is passed alongside it.
     */
    @RequestHandlerMethod(url = "getListOfVolumesOfSnap.do", requestMethod = RequestMethod.POST)
    public @RespBody
    List<GetVolumesOfSnapBackupEntry> getListOfVolumesOfSnap(@ReqParam int controlId,
            @ReqParam(required = false, defaultVal = "0") int clientId,
            @ReqParam(required = false, defaultVal = "0") int copyId,
            @ReqParam(required = false, defaultVal = "0") int appId,
            @ReqParam(required = false, defaultVal = "0") int jobId) {

        FilerElement filer = new FilerElement();
        filer.setAppId(appId);
        filer.setCopyId(copyId);
        filer.setClientId(clientId);
        filer.setControlId(controlId);
        return snapService.getListOfVolumesOfSnap(filer, jobId);
    }

    @RequestHandlerMethod(url = "getListOfSnapsOfSnap.do", requestMethod = RequestMethod.POST)
    public @RespBody
    List<GetSnapsOfSnapBackupEntry> getListOfSnapsOfSnap(@ReqParam int controlId, int clientId, int copyId, int appId, int jobId) {
        FilerElement filer = new FilerElement();
        filer.setAppId(appId);
        filer.setCopyId(copyId);
        filer.setClientId(clientId);
        filer.setControlId(controlId);
        return snapService.getListOfSnapsOfSnap(filer, jobId);
    }

    @RequestHandlerMethod(url = "deleteArray.do", requestMethod = RequestMethod.POST)
    public void deleteArray(@ReqParam int controlId) {
        snapService.deleteArrayInfo(controlId);
    }

    /**
     * Converts each ArrayInfo from the JSON body into a VolSnapEntity. The AppId is sent with
     * every id 0 and every name empty, so no application is named in the request.
     */
    @RequestHandlerMethod(url = "snapOperations.do", requestMethod = RequestMethod.POST)
    public @RespBody
    SnapBackupOperationResponse requestSnapOperations(@ReqParamObject(objectType = ReqParamObject.ObjectType.JSON) List<ArrayInfo> arrayInfoList, @ReqParam int operationId) {
        List<VolSnapEntity> volSnapEntityList = new ArrayList<>();
        AppId appId = new AppId();
        appId.setClientId(0);
        appId.setApptypeId(0);
        appId.setInstanceId(0);
        appId.setBackupsetId(0);
        appId.setSubclientId(0);
        appId.setClientName("");
        appId.setApplicationName("");
        appId.setInstanceName("");
        appId.setBackupsetName("");
        appId.setSubclientName("");
        String smArrayId = "";
        int controlHostId = 0;
        // One VolSnapEntity is created per ArrayInfo, in list order. The CommCell id and server
        // type are the same fixed values for every entry.
        for (int i = 0; i < arrayInfoList.size(); i++) {
            VolSnapEntity volEntity = new VolSnapEntity();
            volEntity.setVolumeId(arrayInfoList.get(i).getSmVolumeId());
            volEntity.setCommCellId(2);

            volEntity.setDestClientId(arrayInfoList.get(i).getDestinationClientId());
            volEntity.setDestPath(arrayInfoList.get(i).getDestinationPath());
            volEntity.setDoVSSProtection(arrayInfoList.get(i).getPreventSnapFlag());
            volEntity.setServerType(0);
            volSnapEntityList.add(volEntity);
        }
        // The array id and control host are read from the first entry only. With an empty list, ""
        // and 0 are sent together with an empty volume list.
        if (arrayInfoList.size() > 0) {
            smArrayId = arrayInfoList.get(0).getSmArrayId();
            controlHostId = arrayInfoList.get(0).getControlHostId();
        }

        return snapService.requestSnapOperations(appId, volSnapEntityList, smArrayId, controlHostId, operationId);
    }

    /**
     * Unwraps the entity info from each media agent node, preserving the service's order.
     */
    @RequestHandlerMethod(url = "mediaAgents.do", requestMethod = RequestMethod.GET)
    public @RespBody
    List<telnerex.msgs.web.App.IdName> getMediaAgents() {
        List<GenericEntityNode> geNodes = snapService.getMediaAgentsList();
        List<telnerex.msgs.web.App.IdName> agentList = new LinkedList<>();
        for (GenericEntityNode node : geNodes) {
            agentList.add(node.getEntityInfo());
        }
        return agentList;
    }

    /**
     * subclientId is required, while clientId and applicationId are boxed and may arrive as null.
     * They are forwarded as received.
     */
    @RequestHandlerMethod(url = "getAllSnapshotEngines.do", requestMethod = RequestMethod.GET)
    public @RespBody
    List<IdName> getSnapEngines(@ReqParam Integer subclientId, @ReqParam(required = false) Integer clientId, @ReqParam(required = false) Integer applicationId) {
        return snapService.getSnapEngines(subclientId, clientId, applicationId);
    }

    /**
     * Passes both required ids straight to the service and returns its list unchanged.
     */
    @RequestHandlerMethod(url = "snapshotProxyList.do", requestMethod = RequestMethod.GET)
    public @RespBody
    List<IdName> getsnapshotProxyList(@ReqParam int clientId, @ReqParam int apptypeId) {
        return snapService.getsnapshotProxyList(clientId, apptypeId);
    }
}
