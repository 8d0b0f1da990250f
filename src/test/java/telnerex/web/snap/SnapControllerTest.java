package telnerex.web.snap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import telnerex.web.WebTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Base64;

import org.junit.jupiter.api.Test;

class SnapControllerTest extends WebTest {

    /**
     * Key prefix for qcommand calls; the trailing space separates the path from the request root
     * name each test appends.
     */
    private static final String QCOMMAND = "POST /qcommand/qoperation execute ";

    @Test
    void listsArraysWithoutStoredPasswordAtEachLevel() {
        // Two arrays: the first complete, enabled and associated, the second without credentials,
        // vendor id or host and not associated.
        answer(QCOMMAND + "MMSMGetArrayListReq", "{\"MMSMGetArrayListResp\":{\"arrayList\":["
                + "{\"ctrlHostName\":\"h1\",\"arrayName\":{\"id\":11,\"name\":\"arr1\"},\"vendor\":{\"id\":2,\"name\":\"NetApp\"},"
                + "\"userPswd\":{\"userName\":\"admin\",\"password\":\"c2VjcmV0\"},\"arrayInfoType\":\"MMSM_AIT_ASSOCIATED\",\"isEnabled\":true},"
                + "{\"arrayName\":{\"id\":12,\"name\":\"arr2\"},\"vendor\":{\"name\":\"Pure\"},"
                + "\"arrayType\":\"MMSM_ART_REGULAR\",\"arrayInfoType\":\"MMSM_AIT_NOT_ASSOCIATED\"}]}}");
        // assocType 1 is copy level, so id 5 goes out as copyId and comes back on the elements.
        JsonNode filers = call("POST", "getAllArrays.do", "assocType", "1", "id", "5").json();
        assertEquals(2, filers.size());
        JsonNode first = filers.get(0);
        // The page's arrayId holds the server's arrayName.name, and controlId holds its numeric
        // id.
        assertEquals("arr1", first.get("arrayId").asText());
        assertEquals(11, first.get("controlId").asInt());
        assertEquals("NetApp", first.get("snapVendorName").asText());
        assertEquals("admin", first.at("/userPassword/userName").asText());
        // The user name survives, but the password is dropped before the reply is written.
        assertTrue(first.at("/userPassword/password").isMissingNode());
        // associated is true for MMSM_AIT_ASSOCIATED, and arrayStatus follows isEnabled.
        assertTrue(first.get("associated").asBoolean());
        assertTrue(first.get("arrayStatus").asBoolean());
        assertEquals(5, first.get("copyId").asInt());
        assertEquals("MMSM_AT_COPY", first.get("assocType").asText());
        assertFalse(filers.get(1).get("associated").asBoolean());
        // get returns Java null, so the field is absent rather than a JSON null when the array had
        // no userPswd.
        assertTrue(filers.get(1).get("userPassword") == null);
        // The request also carries userId 1 alongside the copy id.
        JsonNode request = sent(0).get("MMSMGetArrayListReq");
        assertEquals(5, request.get("copyId").asInt());
        assertEquals(1, request.get("userId").asInt());

        // Subclient level clamps a negative id to 0; client level sends the client id; anything
        // else is array level, with no entity id and no assocType on the element.
        JsonNode subclient = call("POST", "getAllArrays.do", "assocType", "2", "id", "-1").json().get(0);
        assertEquals("MMSM_AT_SUBCLIENT", subclient.get("assocType").asText());
        assertEquals(0, sent(1).at("/MMSMGetArrayListReq/appId").asInt());
        // The clamp applies only to the request; the element keeps the id as given, -1.
        assertEquals(-1, subclient.get("appId").asInt());
        JsonNode client = call("POST", "getAllArrays.do", "assocType", "3", "id", "8").json().get(0);
        assertEquals(8, client.get("clientId").asInt());
        assertEquals(8, sent(2).at("/MMSMGetArrayListReq/clientId").asInt());
        // With no parameters the request has a single field, so none of the entity ids is sent.
        JsonNode array = call("POST", "getAllArrays.do").json().get(0);
        assertTrue(array.get("assocType") == null);
        assertEquals(1, sent(3).get("MMSMGetArrayListReq").size());
    }

    /**
     * Sent as JSON text parameters; the request must hold them as parsed structures, not strings.
     */
    private static final String MAS = "[{\"mediaAgent\":{\"id\":2,\"name\":\"ma2\"}}]";
    private static final String CONFIGS = "[{\"masterConfigId\":1,\"value\":\"a\"},{\"masterConfigId\":2,\"value\":\"b\"}]";

    @Test
    void addsArrayWithCredentialsConfigsAndMediaAgents() {
        answer(QCOMMAND + "MMSMSetArrayDetailsReq", "{\"GenericResp\":{}}");
        // assocType 2 is sent but the request still says array level; the last pair is action,
        // which decides add.
        String[] params = {"assocType", "2", "controlId", "7", "arrayName", "arr7", "snapEngineId", "3",
                "snapEngineName", "NetApp", "userName", "admin", "password", "pä", "selectedMAs", MAS,
                "configs", CONFIGS, "action", "addArray"};
        assertEquals(200, call("POST", "addArray.do", params).status());
        JsonNode request = sent(0).get("MMSMSetArrayDetailsReq");
        assertEquals("MMSM_AT_ARRAY", request.get("assocType").asText());
        assertTrue(request.get("add").asBoolean());
        assertEquals("arr7", request.at("/info/arrayName/name").asText());
        assertEquals(7, request.at("/info/arrayName/id").asInt());
        assertEquals("NetApp", request.at("/info/vendor/name").asText());
        assertEquals("admin", request.at("/info/userPswd/userName").asText());
        // The non-ASCII password goes out Base64-encoded from its UTF-8 bytes, so decoding as
        // UTF-8 restores it.
        assertEquals("pä", new String(Base64.getDecoder().decode(request.at("/info/userPswd/password").asText()), java.nio.charset.StandardCharsets.UTF_8));
        // configs lands under configs.configList, while selectedMAs sits at the top of the
        // request.
        assertEquals(parse(CONFIGS), request.at("/configs/configList"));
        assertEquals(parse(MAS), request.get("selectedMAs"));
        // This call leaves isEnabled out of info.
        assertFalse(request.get("info").has("isEnabled"));

        // An action other than addArray, here EDITARRAYCONFIG, sends add false.
        params[params.length - 1] = "EDITARRAYCONFIG";
        call("POST", "addArray.do", params);
        assertFalse(sent(1).at("/MMSMSetArrayDetailsReq/add").asBoolean());
    }

    @Test
    void readsAndDeletesArrayDetails() {
        String details = "{\"arrayInfo\":{\"arrayName\":{\"id\":9,\"name\":\"arr9\"},\"ctrlHostName\":\"h9\"}}";
        answer(QCOMMAND + "MMSMGetArrayDetailsReq", "{\"MMSMGetArrayDetailsResp\":" + details + "}");
        // controlId becomes array.id, arrayId array.name and engineName vendor.name; engineId is
        // not checked.
        Reply reply = call("POST", "getArrayDetails.do", "assocType", "3", "controlId", "9", "arrayId", "arr9",
                "engineId", "4", "engineName", "Pure");
        // The reply is the content of MMSMGetArrayDetailsResp, unchanged.
        assertEquals(parse(details), reply.json());
        JsonNode request = sent(0).get("MMSMGetArrayDetailsReq");
        assertEquals(9, request.at("/array/id").asInt());
        assertEquals("arr9", request.at("/array/name").asText());
        assertEquals("Pure", request.at("/vendor/name").asText());
        // assocType 3 maps to client level; with no id parameter, clientId is 0.
        assertEquals("MMSM_AT_CLIENT", request.get("assocType").asText());
        assertEquals(0, request.get("clientId").asInt());

        answer(QCOMMAND + "MMSMDeleteArrayReq", "{\"GenericResp\":{}}");
        Reply deleted = call("POST", "deleteArray.do", "controlId", "9");
        assertEquals(200, deleted.status());
        // A successful delete replies 200 with an empty body rather than JSON.
        assertEquals("", deleted.body());
        assertEquals(9, sent(1).at("/MMSMDeleteArrayReq/array/id").asInt());
    }

    @Test
    void readsVendorsAndVendorConfiguration() {
        String vendors = "{\"vendors\":[{\"id\":2,\"name\":\"NetApp\"}]}";
        answer(QCOMMAND + "MMSMGetArrayVendorListReq", "{\"MMSMGetArrayVendorListResp\":" + vendors + "}");
        // The reply text equals the inner content exactly, and the request is an empty object.
        assertEquals(vendors, call("POST", "getArrayVendors.do").body());
        assertEquals("{}", sent(0).get("MMSMGetArrayVendorListReq").toString());

        answer(QCOMMAND + "MMSMGetVendorConfigListReq", "{\"MMSMGetVendorConfigListResp\":{\"configs\":{\"configList\":[{},{}]}}}");
        JsonNode configs = call("POST", "getVendorConfig.do", "assocType", "2", "vendorName", "NetApp").json();
        assertEquals(2, configs.get("configList").size());
        JsonNode request = sent(1).get("MMSMGetVendorConfigListReq");
        assertEquals("NetApp", request.at("/vendor/name").asText());
        // Only the vendor name is given, so vendor.id defaults to 0.
        assertEquals(0, request.at("/vendor/id").asInt());
        assertEquals("MMSM_AT_SUBCLIENT", request.get("assocType").asText());

        // A response without configs gives null.
        answer(QCOMMAND + "MMSMGetVendorConfigListReq", "{\"MMSMGetVendorConfigListResp\":{}}");
        // assocType 0 is accepted; the reply body is the JSON literal null.
        assertEquals("null", call("POST", "getVendorConfig.do", "assocType", "0", "vendorName", "X").body());
    }

    @Test
    void associatesServersThenRefreshesEachClient() {
        answer("POST /SnapArray", "{\"GenericResp\":{\"errorCode\":0}}");
        // clients is a JSON array of ids; operation true means ADD.
        assertEquals(200, call("POST", "associateServers.do", "clients", "[4,6]", "arrayId", "3", "planId", "2",
                "operation", "true").status());
        JsonNode request = sent(0).get("UpdateClientAssociationToSnapPlan");
        assertEquals(3, request.get("arrayId").asInt());
        assertEquals(2, request.get("planId").asInt());
        assertEquals("ADD", request.get("opType").asText());
        // includeAllAppTypes is false, and 28 application ids are listed explicitly instead.
        assertFalse(request.get("includeAllAppTypes").asBoolean());
        assertEquals(28, request.get("appIds").size());
        // Each id becomes a CLIENT_ENTITY element, in the order given.
        assertEquals(6, request.at("/clients/1/clientId").asInt());
        assertEquals("CLIENT_ENTITY", request.at("/clients/0/_type_").asText());

        // Without arrayId and planId the call still goes out; operation false means DELETE.
        call("POST", "associateServers.do", "clients", "[4]", "operation", "false");
        assertEquals("DELETE", sent(1).at("/UpdateClientAssociationToSnapPlan/opType").asText());

        answer("POST /SnapArray", "{\"GenericResp\":{\"errorCode\":5,\"errorMessage\":\"busy\"}}");
        Reply failed = call("POST", "associateServers.do", "clients", "[4]", "operation", "true");
        assertEquals(500, failed.status());
        // A nonzero errorCode in GenericResp becomes a 500 carrying the server's message.
        assertEquals("busy", failed.json().get("errorMessage").asText());
    }

    @Test
    void existingServersFilterByEngine() {
        // Both keys share this prefix and differ only in applicationId; vendorTypes is 1,2 in
        // each.
        String common = "GET /client?propertylevel=10&arraybasedfilter=true&associationtype=1&arrayId=3&hiddenclients=false&applicationId=";
        String server = "{\"client\":{\"clientEntity\":{\"clientId\":4}}}";
        // The nutanix engine narrows applicationId to 106 alone.
        answer(common + "106&vendorTypes=1,2", "{\"GetClientPropertiesResponse\":{\"clientProperties\":[" + server + "]}}");
        // Another engine, here NetApp, sends this full list of 28 application ids.
        answer(common + "11,33,34,42,43,19,20,17,18,21,29,38,36,63,64,74,106,134,22,80,81,135,125,104,53,78,37,62&vendorTypes=1,2",
                "{\"GetClientPropertiesResponse\":{\"clientProperties\":[{},{}]}}");
        // The reply is the clientProperties array as stored, without the response wrapper.
        assertEquals("[" + server + "]", call("GET", "getExistingServers.do", "arrayId", "3", "associationType", "1", "snapEngineName", "nutanix").body());
        assertEquals(2, call("GET", "getExistingServers.do", "arrayId", "3", "associationType", "1", "snapEngineName", "NetApp").json().size());
        // Requests for existing servers carry a mode header set to EdgeMode.
        assertEquals("EdgeMode", journal().get(0).at("/headers/mode").asText());
    }

    @Test
    void listsVolumesAndSnapsOfSnapBackup() {
        String list = "[{\"volumeId\":31,\"mountPath\":\"/mnt\"}]";
        answer(QCOMMAND + "GetVolumesOfSnapBackupReq", "{\"GetVolumesOfSnapBackupResponse\":{\"listOfVolumes\":" + list + "}}");
        // controlId is sent as controlHostId; copyId is omitted and defaults to 0.
        assertEquals(list, call("POST", "getListOfVolumesOfSnap.do", "controlId", "4", "clientId", "2", "jobId", "77").body());
        JsonNode volumes = sent(0).get("GetVolumesOfSnapBackupReq");
        assertEquals(4, volumes.get("controlHostId").asInt());
        assertEquals(2, volumes.get("clientId").asInt());
        assertEquals(77, volumes.get("jobId").asInt());
        assertEquals(0, volumes.get("copyId").asInt());

        answer(QCOMMAND + "GetSnapsOfSnapBackupReq", "{\"GetSnapsOfSnapBackupResponse\":{\"listOfSnaps\":" + list + "}}");
        // Here jobId is the omitted one and goes out as 0.
        assertEquals(list, call("POST", "getListOfSnapsOfSnap.do", "controlId", "4", "copyId", "6").body());
        JsonNode snaps = sent(1).get("GetSnapsOfSnapBackupReq");
        assertEquals(6, snaps.get("copyId").asInt());
        assertEquals(0, snaps.get("jobId").asInt());
    }

    @Test
    void requestsSnapOperationOnVolumesOfFirstArray() {
        answer(QCOMMAND + "SnapBackupOperationRequest", "{\"SnapBackupOperationResponse\":{\"jobId\":55}}");
        String volumes = "[{\"smVolumeId\":31,\"destinationClientId\":5,\"destinationPath\":\"/mnt\",\"preventSnapFlag\":1,"
                + "\"smArrayId\":\"A1\",\"controlHostId\":7},{\"smVolumeId\":32,\"smArrayId\":\"A2\",\"controlHostId\":8}]";
        // The second volume names another array and host, but only the first element's smArrayId
        // and controlHostId are sent.
        assertEquals("{\"jobId\":55}", call("POST", "snapOperations.do", "arrayInfoList", volumes, "operationId", "3").body());
        JsonNode request = sent(0).get("SnapBackupOperationRequest");
        assertEquals(3, request.get("operation").asInt());
        assertEquals("A1", request.get("smArrayId").asText());
        assertEquals(7, request.get("controlHostId").asInt());
        assertEquals(2, request.get("volumes").size());
        // smVolumeId becomes volumeId, destinationPath destPath and preventSnapFlag
        // doVSSProtection; both volumes are listed.
        assertEquals(31, request.at("/volumes/0/volumeId").asInt());
        assertEquals(2, request.at("/volumes/0/commCellId").asInt());
        assertEquals("/mnt", request.at("/volumes/0/destPath").asText());
        assertEquals(1, request.at("/volumes/0/doVSSProtection").asInt());
        // appId.clientName is sent as an empty string.
        assertEquals("", request.at("/appId/clientName").asText());
    }

    @Test
    void pickListsOfMediaAgentsEnginesAndProxies() {
        // Deconfigured media agents are excluded by query; the reply flattens each entityInfo into
        // an id and name pair.
        answer("GET /MediaAgent?excludeDeconfigured=true", "{\"GenericEntityResp\":{\"response\":[{\"entityInfo\":{\"id\":2,\"name\":\"ma2\"}}]}}");
        JsonNode agents = call("GET", "mediaAgents.do").json();
        assertEquals("[{\"id\":2,\"name\":\"ma2\"}]", agents.toString());

        // subclientId and applicationId go into the query unchanged.
        answer("GET /StorageArrays/Vendors/SnapEngines?subclientId=5&applicationId=33",
                "{\"GetSnapShotEngineResp\":{\"snapShotEngine\":[{\"id\":1,\"name\":\"e1\"}]}}");
        assertEquals("e1", call("GET", "getAllSnapshotEngines.do", "subclientId", "5", "applicationId", "33").json().at("/0/name").asText());

        answer("GET /Snaps/Backupcopy/Proxy?clientId=2&apptypeId=33",
                "{\"GetProxyHostResp\":{\"error\":{\"errorCode\":0},\"proxyHost\":[{\"id\":4,\"name\":\"p4\"}]}}");
        assertEquals(4, call("GET", "snapshotProxyList.do", "clientId", "2", "apptypeId", "33").json().at("/0/id").asInt());
        // A nonzero error.errorCode turns into 500, and errorString becomes errorMessage.
        answer("GET /Snaps/Backupcopy/Proxy?clientId=2&apptypeId=33",
                "{\"GetProxyHostResp\":{\"error\":{\"errorCode\":9,\"errorString\":\"no proxy\"}}}");
        Reply failed = call("GET", "snapshotProxyList.do", "clientId", "2", "apptypeId", "33");
        assertEquals(500, failed.status());
        assertEquals("no proxy", failed.json().get("errorMessage").asText());
    }
}
