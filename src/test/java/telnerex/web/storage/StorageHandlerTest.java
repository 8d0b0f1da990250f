package telnerex.web.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import telnerex.msgs.web.CVGui.SetSmartMAStateManagementReq;
import telnerex.web.WebTest;
import telnerex.web.core.CVCoreUtil;
import telnerex.web.core.net.ServerException;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.junit.jupiter.api.Test;

class StorageHandlerTest extends WebTest {

    /**
     * A device with a data and a log policy, reused for every entity type; tests compare it with
     * the forwarded JSON as text, so its property order matters.
     */
    private static final String DEV = "{\"dataBackupStoragePolicy\":{\"storagePolicyId\":3},\"logBackupStoragePolicy\":{\"storagePolicyId\":8}}";
    /**
     * Key for reading library 5's mount paths, answered wherever that library's media agent is
     * looked up.
     */
    private static final String MP = "GET /Library/5/MountPath";
    private static final String SP = "POST /StoragePolicy";
    /**
     * A create answer whose copy carries storagePolicyId 44, the id createStoragePolicy is
     * expected to return.
     */
    private static final String SP_OK = "{\"CreateStoragePolicyResp\":{\"archiveGroupCopy\":{\"storagePolicyId\":44}}}";
    private final StorageHandler handler = INJECTOR.getInstance(StorageHandler.class);
    private final StorageService service = INJECTOR.getInstance(StorageService.class);

    /**
     * The body of the i-th forwarded request, below its ConfigureStorageLibraryReq root.
     */
    private static JsonNode lib(int i) {
        return sent(i).get("ConfigureStorageLibraryReq");
    }

    /**
     * One mount path entry, id and name m<id>, in library lib named L<lib>.
     */
    private static String mp(int id, int lib) {
        return "{\"mountPath\":{\"id\":" + id + ",\"name\":\"m" + id + "\"},\"libraryEntity\":{\"libraryId\":" + lib + ",\"libraryName\":\"L" + lib + "\"}}";
    }

    @Test
    void updatesSubclientStoragePolicy() {
        answer("POST /Subclient/9", "{\"GenericResp\":{}}");
        assertEquals(200, call("POST", "updateStoragePolicy.do", "nodeEntity", "{\"subclientId\":9}", "storageDevice", DEV,
                "nodeType", "SUBCLIENT_ENTITY").status());
        // The nodeType parameter turns up in the entity as _type_, and the device goes under the
        // subclient's commonProperties.
        JsonNode info = sent(0).get("SubClientInfo");
        assertEquals("{\"_type_\":\"SUBCLIENT_ENTITY\",\"subclientId\":9}", info.get("subClientEntity").toString());
        assertEquals(DEV, info.at("/commonProperties/storageDevice").toString());
    }

    @Test
    void storagePolicyUpdateByEntityType() {
        answer("POST /Subclient/9", "{\"GenericResp\":{\"errorCode\":5}}");
        // The handler hands back the server's errorCode as a Long, hence 5L.
        assertEquals(5L, handler.updateStoragePolicy("{\"subclientId\":9}", DEV, "SUBCLIENT_ENTITY"));
        answer("POST /Instance/4", "{\"GenericResp\":{\"errorCode\":6}}");
        // For application ids 22, 135 and 125 the device is expected under oracleInstance,
        // saphanaInstance and postGreSQLInstance, the last with only the log policy; for 33 no
        // device is sent.
        String[] devices = {",\"oracleInstance\":{\"oracleStorageDevice\":" + DEV + "}", ",\"saphanaInstance\":{\"saphanaStorageDevice\":" + DEV + "}",
                ",\"postGreSQLInstance\":{\"logStoragePolicy\":{\"storagePolicyId\":8}}", ""};
        int[] apps = {22, 135, 125, 33};
        for (int i = 0; i < 4; i++) {
            assertEquals(6L, handler.updateStoragePolicy("{\"instanceId\":4,\"applicationId\":" + apps[i] + "}", DEV, "INSTANCE_ENTITY"));
            // sent(i + 1) skips the subclient request at index 0.
            assertEquals("{\"instance\":{\"_type_\":\"INSTANCE_ENTITY\",\"instanceId\":4}" + devices[i] + "}",
                    sent(i + 1).get("InstanceInformation").toString());
        }
        // Another entity type gives null and sends nothing: the journal holds only the subclient
        // request and the four instance requests.
        assertNull(handler.updateStoragePolicy("{\"subclientId\":9}", DEV, "CLIENT_ENTITY"));
        assertEquals(5, journal().size());
    }

    @Test
    void addsAndEditsMountPaths() {
        answer("POST /Library", "{\"ConfigureStorageLibraryResp\":{}}");
        // Only the first call's message is checked; NEWLIB configures a library, addMP adds to
        // mount path 6 and "other" sends nothing, so with the edit three requests reach the
        // journal.
        assertEquals("Storage Added", handler.addMountPath("/mp", "u", "pw", "lib", "NEWLIB", "", 3));
        handler.addMountPath("/mp", "u", "pw", "lib", "addMP", "6", 3);
        handler.addMountPath("/mp", "u", "pw", "lib", "other", "", 3);
        handler.editMountPath("lib", "/old", "6", "/new", "u", "pw", 5, 3);
        assertEquals(3, journal().size());
        JsonNode added = lib(0);
        // A new library is flagged isConfigRequired 1 and uses opType 1.
        assertEquals(1, added.get("isConfigRequired").asInt());
        assertEquals(1, added.at("/library/opType").asInt());
        assertEquals("lib", added.at("/library/libraryName").asText());
        assertEquals("/mp", added.at("/library/mountPath").asText());
        assertEquals(3, added.at("/library/mediaAgentId").asInt());
        // The password "pw" is expected in the body as cHc=, not as given.
        assertEquals("cHc=", added.at("/library/password").asText());
        // Adding a mount path uses opType 4 and the mount path id parsed from the string "6".
        assertEquals(4, lib(1).at("/library/opType").asInt());
        assertEquals(6, lib(1).at("/library/mountPathId").asInt());
        // An edit uses opType 8, media agent 5 from its arguments and the old path, and carries
        // new path and credentials in libNewProp; unlike the add it has no isConfigRequired.
        JsonNode edited = lib(2);
        assertEquals(8, edited.at("/library/opType").asInt());
        assertEquals(5, edited.at("/library/mediaAgentId").asInt());
        assertEquals("/old", edited.at("/library/mountPath").asText());
        assertEquals(6, edited.at("/library/mountPathId").asInt());
        assertEquals("{\"mountPath\":\"/new\",\"loginName\":\"u\",\"password\":\"cHc=\"}", edited.get("libNewProp").toString());
        assertFalse(edited.has("isConfigRequired"));
    }

    @Test
    void deletesAndRenamesStorage() {
        answer("POST /Library", "{\"ConfigureStorageLibraryResp\":{}}");
        answer(MP, "{\"MediaAgentMountPathInfo\":{\"mediaAgent\":{\"clientId\":3,\"clientName\":\"ma3\"}}}");
        // Only delMP deletes a mount path; the action x on the next line sends nothing.
        assertEquals("MountPath Deleted", handler.deleteStorage("/mp", "lib", "delMP", "6", 3));
        handler.deleteStorage("/mp", "lib", "x", "6", 3);
        assertEquals("Library Deleted", handler.deleteStorage("lib", 5));
        handler.renameStorage("new", 5, "lib");
        // The media agent's clientId and clientName come back as a node with id and name.
        assertEquals("[{\"id\":3,\"name\":\"ma3\"}]", CVCoreUtil.MAPPER.valueToTree(handler.getLibraryMediaAgent(5)).toString());
        // Six requests: the mount path delete, a media agent read and the library delete, a second
        // read and the rename, then the getLibraryMediaAgent read.
        assertEquals(6, journal().size());
        // A mount path delete uses opType 16 and keeps isConfigRequired 1.
        assertEquals(16, lib(0).at("/library/opType").asInt());
        assertEquals(6, lib(0).at("/library/mountPathId").asInt());
        assertEquals(1, lib(0).get("isConfigRequired").asInt());
        JsonNode deleted = lib(2);
        // The library delete, opType 2, takes media agent 3 from the stored mount path answer and
        // sets isDeconfigLibrary instead of isConfigRequired.
        assertEquals(2, deleted.at("/library/opType").asInt());
        assertEquals(5, deleted.at("/library/libraryId").asInt());
        assertEquals(3, deleted.at("/library/mediaAgentId").asInt());
        assertEquals(1, deleted.get("isDeconfigLibrary").asInt());
        assertFalse(deleted.has("isConfigRequired"));
        JsonNode renamed = lib(4);
        // A rename, opType 32, names the library by its old name and carries the new one in
        // libNewProp.
        assertEquals(32, renamed.at("/library/opType").asInt());
        assertEquals("lib", renamed.at("/library/libraryName").asText());
        assertEquals(3, renamed.at("/library/mediaAgentId").asInt());
        assertEquals("{\"libraryName\":\"new\"}", renamed.get("libNewProp").toString());
        assertEquals(1, renamed.get("isConfigRequired").asInt());
    }

    @Test
    void groupsMountPathsUnderLibraries() {
        // Three paths, two in library 5 and one in library 6, must be grouped into two library
        // nodes.
        answer("GET /Library/0/MountPath", "{\"MediaAgentMountPathInfo\":{\"mountPathDetails\":[" + mp(1, 5) + "," + mp(2, 5) + "," + mp(3, 6) + "]}}");
        JsonNode libs = CVCoreUtil.MAPPER.valueToTree(handler.getLibraries());
        assertEquals(2, libs.size());
        // The test does not fix library order, so each node is checked by its id; children keep
        // the answer's order, m1 then m2 under L5.
        for (JsonNode l : libs) {
            boolean five = l.get("id").asText().equals("5");
            assertEquals(five ? "L5" : "L6", l.get("name").asText());
            assertEquals(five ? "m2" : "m3", l.get("children").get(five ? 1 : 0).get("name").asText());
            assertEquals(five ? 2 : 1, l.get("children").size());
        }
    }

    @Test
    void listsMediaAgentsAndRetentionPeriods() {
        // The key must match the handler's query exactly, excludeDeconfigured=true included.
        answer("GET /MediaAgent?excludeDeconfigured=true", "{\"GenericEntityResp\":{\"response\":[{\"entityInfo\":{\"id\":2,\"name\":\"ma2\"}}]}}");
        assertEquals("[{\"id\":2,\"name\":\"ma2\"}]", CVCoreUtil.MAPPER.valueToTree(handler.getMediaAgents()).toString());
        assertEquals(List.of("30", "60", "90"), handler.getRetentionPeriod());
    }

    @Test
    void addsStoragePolicyWithDedupOptions() {
        answer(SP, SP_OK);
        // Library 5, retention 30 and media agent 3 give the policy name Retention_30_Lib_5.
        assertEquals("Storage Policy Added", handler.addStoragePolicy(5, 30, 3));
        // The create must carry the useexisting and autofillaccesspath headers, both true.
        JsonNode headers = journal().get(0).get("headers");
        assertEquals("true", headers.get("useexisting").asText());
        assertEquals("true", headers.get("autofillaccesspath").asText());
        JsonNode req = sent(0).get("CreateStoragePolicyReq");
        assertEquals("Retention_30_Lib_5", req.get("storagePolicyName").asText());
        assertEquals(50, req.get("numberOfStreams").asInt());
        JsonNode copy = req.get("storagePolicyCopyInfo");
        // Dedup flags are sent as the SET_TRUE value name, not as booleans.
        assertEquals("SET_TRUE", copy.at("/storagePolicyFlags/blockLevelDedup").asText());
        assertEquals("{\"enableDeduplication\":\"SET_TRUE\",\"enableClientSideDedup\":\"SET_TRUE\",\"enableDASHFull\":\"SET_TRUE\"}",
                copy.get("dedupeFlags").toString());
        assertEquals(3, copy.at("/mediaAgent/mediaAgentId").asInt());
        assertEquals(5, copy.at("/library/libraryId").asInt());
        // Retention keeps the given 30 days with 2 cycles, archiver days -1 and managed disk space
        // off.
        assertEquals("{\"retainBackupDataForDays\":30,\"retainBackupDataForCycles\":2,\"retainArchiverDataForDays\":-1,"
                + "\"retentionFlags\":{\"enableManagedDiskSpace\":\"SET_FALSE\"}}", copy.get("retentionRules").toString());
        // The dedup partition lists only media agent 3, with one substore of thresholds 5120 and
        // 10240 MB and an empty access path.
        JsonNode ma = copy.at("/DDBPartitionInfo/maInfoList");
        assertEquals(1, ma.size());
        assertEquals(3, ma.at("/0/mediaAgent/mediaAgentId").asInt());
        assertEquals("[{\"diskFreeThresholdMB\":5120,\"diskFreeWarningThreshholdMB\":10240,\"accessPath\":{\"path\":\"\"}}]",
                ma.at("/0/subStoreList").toString());

        // An error in the create answer throws ServerException with the errorMessage as text and
        // code -1, so the server's code 7 is not kept.
        answer(SP, "{\"CreateStoragePolicyResp\":{\"error\":{\"errorCode\":7,\"errorMessage\":\"dup\"}}}");
        ServerException e = assertThrows(ServerException.class, () -> handler.addStoragePolicy(5, 30, 3));
        assertEquals("dup", e.getMessage());
        assertEquals(-1, e.getErrorCode());
    }

    @Test
    void createsStoragePolicyWithLibraryMediaAgent() {
        // createStoragePolicy first reads library 5's mount paths for its media agent, so the
        // create is request 1 and carries media agent 3.
        answer(MP, "{\"MediaAgentMountPathInfo\":{\"mediaAgent\":{\"clientId\":3}}}");
        answer(SP, SP_OK);
        assertEquals(44, service.createStoragePolicy(30, 5));
        assertEquals(3, sent(1).at("/CreateStoragePolicyReq/storagePolicyCopyInfo/mediaAgent/mediaAgentId").asInt());
    }

    @Test
    void readsLibrariesPoliciesAndIndexServers() throws Exception {
        answer("GET /Library", "{\"GenericEntityResp\":{\"response\":[{\"entityInfo\":{\"id\":5}}]}}");
        assertEquals(5, service.getLibraries().get(0).getEntityInfo().getId());
        answer("GET /Library/5", "{\"GetLibraryInfoWCResp\":{\"libraryInfo\":{\"libraryType\":3}}}");
        assertEquals(3, service.getLibrary(5).getLibraryInfo().getLibraryType());
        // The keys differ by query: the plain list gives one policy, getAll=true two.
        answer("GET /storagePolicy", "{\"UserStoragePolicyMsg\":{\"policies\":[{}]}}");
        answer("GET /storagePolicy?getAll=true", "{\"UserStoragePolicyMsg\":{\"policies\":[{},{}]}}");
        assertEquals(1, service.getStoragePoliciesList().size());
        assertEquals(2, service.getAllStoragePoliciesList().size());
        String policy = "{\"storagePolicyName\":\"sp8\",\"copies\":[{\"copyId\":1}]}";
        answer("GET /storagePolicy/8", "{\"StoragePolicyInfoResp\":" + policy + "}");
        // The policy must be written back with the same properties in the same order.
        assertEquals(policy, CVCoreUtil.MAPPER.writeValueAsString(handler.getStoragePolicy(8)));
        // This key ends with the request body's root name, which tells apart different posts to
        // the same path.
        String discover = "POST /qcommand/qoperation execute EdgeDriveIndexServerDiscoverReq";
        answer(discover, "{\"EdgeDriveIndexServerDiscoverResp\":{\"indexServers\":[{\"clientId\":4}]}}");
        assertEquals(4, service.getIndexServers().get(0).getClientId());
        // A blank answer makes ServerBroker return null, and getIndexServers passes that null on.
        answer(discover, "");
        assertNull(service.getIndexServers());
    }

    @Test
    void smartMAAssociationsFailOnErrorString() {
        // An errorCode alone counts as success; only an errorString makes the update throw, with
        // that string as message.
        answer("POST /Commserv/SmartStateMA", "{\"GenericEntityResponse\":{\"errorCode\":5}}");
        assertTrue(service.updateSmartMAAssociations(new SetSmartMAStateManagementReq()));
        // An empty request still goes out wrapped in its class name as root.
        assertEquals("{\"SetSmartMAStateManagementReq\":{}}", sent(0).toString());
        answer("POST /Commserv/SmartStateMA", "{\"GenericEntityResponse\":{\"errorCode\":5,\"errorString\":\"busy\"}}");
        assertEquals("busy", assertThrows(ServerException.class,
                () -> service.updateSmartMAAssociations(new SetSmartMAStateManagementReq())).getMessage());
    }

    @Test
    void entityPolicyFromPlanElseOneDefaultSubclient() {
        // A default subclient whose device names policy 8; the JSON is left open so each use can
        // add properties before closing it.
        String dflt = "{\"commonProperties\":{\"isDefaultSubclient\":true,\"storageDevice\":{\"dataBackupStoragePolicy\":{\"storagePolicyId\":8}}}";
        // Subclient 9 has a plan, so the details come from plan 2 and no storagePolicy read
        // follows.
        answer("GET /Subclient/9", "{\"GetSubClientPropertiesResponse\":{\"subClientProperties\":[" + dflt + ",\"planEntity\":{\"planId\":2}}]}}");
        answer("GET /Plan/2", "{\"ProfileDetailResponse\":{\"profile\":{\"storage\":{}}}}");
        assertNotNull(service.getStoragePolicyDetailsForEntity("SUBCLIENT_ENTITY", 9));
        // For a client the service reads the entity, then the subclients of its backup set, and
        // looks among them for a default one.
        String ent = "/Entity?entityType=CLIENT_ENTITY&entityId=1", subs = "/Subclient?clientId=1&applicationId=33&instanceId=2&backupsetId=3";
        answer("GET " + ent, "{\"GenericEntity\":{\"clientId\":1,\"applicationId\":33,\"instanceId\":2,\"backupsetId\":3}}");
        String resp = "{\"GetSubClientPropertiesResponse\":{\"subClientProperties\":[";
        // One default among two subclients leads to reading policy 8.
        answer("GET " + subs, resp + "{}," + dflt + "}]}}");
        answer("GET /storagePolicy/8", "{\"StoragePolicyInfoResp\":{}}");
        assertNotNull(service.getStoragePolicyDetailsForEntity("CLIENT_ENTITY", 1));
        // Two default subclients give null without a policy read.
        answer("GET " + subs, resp + dflt + "}," + dflt + "}]}}");
        assertNull(service.getStoragePolicyDetailsForEntity("CLIENT_ENTITY", 1));
        // No default subclient gives null as well.
        answer("GET " + subs, resp + "{}]}}");
        assertNull(service.getStoragePolicyDetailsForEntity("CLIENT_ENTITY", 1));
        // The paths fix the order of reads and show that storagePolicy/8 is read only in the
        // one-default case.
        assertEquals(List.of("/Subclient/9", "/Plan/2", ent, subs, "/storagePolicy/8", ent, subs, ent, subs), journal().findValuesAsText("path"));
    }
}
