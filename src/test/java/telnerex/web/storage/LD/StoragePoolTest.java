/*
 * Drives the storage-pool endpoints and StorageService against canned backend replies, checking
 * both what reaches the caller and the exact request body forwarded to the backend. Most tests
 * register a reply for a method and path with answer, invoke an endpoint by name through call (or
 * the service directly), then read the forwarded requests back with sent and journal, whose
 * indexes start at zero in each test and follow call order. Success envelopes and routes shared by
 * several tests sit in the constants; envelopes carrying an error drive the failure branches,
 * which fails checks as status 500 with a message. System properties set inside a test are cleared
 * in finally blocks so they cannot leak into later rounds or tests.
 */
package telnerex.web.storage.LD;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import telnerex.msgs.web.App.StoragePolicyCopyInfo;
import telnerex.msgs.web.EVGui.StorageLibraryInfo;
import telnerex.web.WebTest;
import telnerex.web.core.CVCoreUtil;
import telnerex.web.core.net.ServerException;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

/**
 * Holds no state of its own beyond the constants; INJECTOR and the answer, call, sent, journal and
 * parse helpers come from WebTest.
 */
class StoragePoolTest extends WebTest {

    /**
     * Every pool-creation endpoint in these tests posts here, whether dedup, non-dedup, tape or
     * scaleout; CREATED reports storagePolicyId 77, which the dedup, non-dedup and scaleout
     * endpoints return as their whole body, while the tape endpoint returns an empty body.
     */
    private static final String CREATE = "POST /StoragePool?Action=create";
    private static final String CREATED = "{\"CreateStoragePolicyResp\":{\"error\":{\"errorCode\":0},\"archiveGroupCopy\":{\"storagePolicyId\":77}}}";
    /**
     * Shared by updateStoragePool, add-nodes, refresh and reconfigure, which all forward an
     * UpdateStoragePolicyReq.
     */
    private static final String EDIT = "POST /StoragePool?Action=edit";
    /**
     * The two success shapes differ: AG_OK nests errorCode inside an error object, APP_OK carries
     * it directly; updateStoragePool echoes the inner APP_OK object, so its body is
     * {"errorCode":0}.
     */
    private static final String AG_OK = "{\"GenericArchiveGroupResp\":{\"error\":{\"errorCode\":0}}}";
    private static final String APP_OK = "{\"GenericResp\":{\"errorCode\":0}}";

    /**
     * Used by the tests that call StorageService methods directly instead of going through an
     * endpoint name, so no HTTP status is involved and failures surface as ServerException.
     */
    private static StorageService service() {
        return INJECTOR.getInstance(StorageService.class);
    }

    /**
     * Lets the copy tests write only the fields under test as a JSON literal, using the
     * application's shared mapper so field names and enum values bind exactly as they do in
     * production code.
     */
    private static StoragePolicyCopyInfo copy(String json) throws Exception {
        return CVCoreUtil.MAPPER.readValue(json, StoragePolicyCopyInfo.class);
    }

    /**
     * Joins each agent's mediaAgentName with one space in array order, so a filter plus sort shows
     * as one string such as "alpha Beta zed"; trim removes the trailing space, and an empty array
     * gives "".
     */
    private static String names(JsonNode agents) {
        StringBuilder names = new StringBuilder();
        agents.forEach(a -> names.append(a.get("mediaAgentName").asText()).append(' '));
        return names.toString().trim();
    }

    /**
     * The failure contract shared by the endpoints: status 500, and an errorMessage field carrying
     * the backend's message or, for pool listing, a fixed localized text.
     */
    private static void fails(Reply reply, String message) {
        assertEquals(500, reply.status());
        assertEquals(message, reply.json().get("errorMessage").asText());
    }

    /**
     * Two checks in one: agents are filtered by releaseId (15 is dropped, 16 kept, and only the
     * inner mediaAgent object is returned), and the operatorcompanyid header is forwarded only
     * when the property holds a non-empty value.
     */
    @Test
    void poolMediaAgentsKeepReleaseSixteenUpWithOperatorHeaderOnlyWhenSet() {
        answer("GET /mediaAgentsForDDB", "{\"GetMAListOfWinAndUnixResp\":{\"MAList\":["
                + "{\"releaseId\":15,\"mediaAgent\":{\"mediaAgentId\":1}},{\"releaseId\":16,\"mediaAgent\":{\"mediaAgentId\":2,\"mediaAgentName\":\"m2\"}}]}}");
        // Three rounds: "42", empty, and null meaning the property is never set; each round makes
        // one backend request, so journal entries 0, 1 and 2 line up with the rounds.
        for (String id : new String[] {"42", "", null}) {
            if (id != null) {
                System.setProperty("cv.operatorCompanyId", id);
            }
            try {
                assertEquals("[{\"mediaAgentId\":2,\"mediaAgentName\":\"m2\"}]", call("GET", "mediaAgentsForStoragePool.do").body());
            } finally {
                // Clearing in finally keeps "42" from carrying into the empty and unset rounds
                // even when the assertion fails.
                System.clearProperty("cv.operatorCompanyId");
            }
        }
        JsonNode journal = journal();
        assertEquals("42", journal.at("/0/headers/operatorcompanyid").asText());
        assertTrue(journal.at("/1/headers/operatorcompanyid").isMissingNode());
        assertTrue(journal.at("/2/headers/operatorcompanyid").isMissingNode());
    }

    /**
     * Expected lists traced from the reply: zed osId 3, Gamma 2, Beta 6, delta 7, alpha 4.
     */
    @Test
    void mediaAgentListsFilterByOsAndSortIgnoringCase() {
        answer("GET /V2/MediaAgents?filterType=NONE", "{\"GetMediaAgentsResponse\":{\"mediaAgentList\":["
                + "{\"mediaAgent\":{\"mediaAgentName\":\"zed\"},\"osInfo\":{\"osId\":3}},"
                + "{\"mediaAgent\":{\"mediaAgentName\":\"Gamma\"},\"osInfo\":{\"osId\":2}},"
                + "{\"mediaAgent\":{\"mediaAgentName\":\"Beta\"},\"osInfo\":{\"osId\":6}},"
                + "{\"mediaAgent\":{\"mediaAgentName\":\"delta\"},\"osInfo\":{\"osId\":7}},"
                + "{\"mediaAgent\":{\"mediaAgentName\":\"alpha\"},\"osInfo\":{\"osId\":4}}]}}");
        // With filter NONE the list keeps backend order, unsorted.
        assertEquals("zed Gamma Beta delta alpha", names(call("GET", "getMediaAgents.do", "mediaAgentFilterType", "NONE").json()));
        // osIds 3, 4 and 6 form the Linux list, sorted ignoring case so alpha precedes Beta.
        assertEquals("alpha Beta zed", names(call("GET", "getLinuxMediaAgents.do").json()));
        // Only osIds 2 and 7 match "windows"; case-insensitive sorting puts delta before Gamma.
        assertEquals("delta Gamma", names(call("GET", "getMediaAgentsForOStype.do", "osType", "windows").json()));
        // The osType match is exact: "Windows" with a capital W falls through to the same list as
        // the Linux endpoint.
        assertEquals("alpha Beta zed", names(call("GET", "getMediaAgentsForOStype.do", "osType", "Windows").json()));
        // Unlike the name lists, the info endpoint returns whole entries in backend order, so
        // index 1 is Gamma with osInfo kept.
        JsonNode infos = call("GET", "getMediaAgentsInfo.do", "mediaAgentFilterType", "NONE").json();
        assertEquals(5, infos.size());
        assertEquals(2, infos.at("/1/osInfo/osId").asInt());
    }

    @Test
    void mediaAgentDetailsFailOnErrorCode() {
        // On success the GetMediaAgentsResponse wrapper is removed and its content returned as is.
        answer("GET /V2/MediaAgents/7", "{\"GetMediaAgentsResponse\":{\"mediaAgentList\":[{\"mediaAgent\":{\"mediaAgentId\":7}}]}}");
        assertEquals(7, call("GET", "getMediaAgentDetails.do", "mediaAgentId", "7").json().at("/mediaAgentList/0/mediaAgent/mediaAgentId").asInt());
        // Registering the same route again replaces the earlier reply for the following calls.
        answer("GET /V2/MediaAgents/7", "{\"GetMediaAgentsResponse\":{\"error\":{\"errorCode\":3,\"errorMessage\":\"gone\"}}}");
        fails(call("GET", "getMediaAgentDetails.do", "mediaAgentId", "7"), "gone");
    }

    /**
     * lockUnlockConfig maps by value: 3 becomes FORCELOCK, 2 FORCEUNLOCK, and 9 sends no lockType
     * at all; a nonzero errorCode then turns into a 500.
     */
    @Test
    void locksConfigurationByValue() {
        answer("POST /LockMMConfiguration", "{\"GenericResp\":{\"errorCode\":0}}");
        assertEquals(200, call("POST", "lockUnlockConfiguration.do", "lockUnlockConfig", "3").status());
        call("POST", "lockUnlockConfiguration.do", "lockUnlockConfig", "2");
        call("POST", "lockUnlockConfiguration.do", "lockUnlockConfig", "9");
        // sent indexes follow the three calls above in order.
        assertEquals("FORCELOCK", sent(0).at("/MMConfigurationLockUnlockReq/configLockUnlock/lockType").asText());
        assertEquals("FORCEUNLOCK", sent(1).at("/MMConfigurationLockUnlockReq/configLockUnlock/lockType").asText());
        assertTrue(sent(2).at("/MMConfigurationLockUnlockReq/configLockUnlock/lockType").isMissingNode());
        answer("POST /LockMMConfiguration", "{\"GenericResp\":{\"errorCode\":5,\"errorMessage\":\"locked\"}}");
        fails(call("POST", "lockUnlockConfiguration.do", "lockUnlockConfig", "1"), "locked");
    }

    /**
     * Two libraries: L9 with iconId 23 and drives with iconIds 58 and 7, and library 10 with
     * iconId 2 and no drives; the assertions below tie 23 and 58 to the Config styles and 2 and 7
     * to NotConfig.
     */
    private static final String DETECTED = "{\"EZGetTapeLibrariesResp\":{\"libraries\":[{\"description\":\"d9\",\"libraryId\":9,"
            + "\"libraryName\":\"L9\",\"objectAddress\":\"o9\",\"iconId\":23,\"drives\":[{\"driveId\":5,\"driveName\":\"dr5\","
            + "\"iconId\":58,\"objectAddress\":\"x5\"},{\"driveId\":6,\"iconId\":7}]},{\"libraryId\":10,\"iconId\":2}]}}";

    @Test
    void detectsTapeLibrariesWithIconStyles() {
        answer("POST /Library?Action=detect", DETECTED);
        // The reply is a tree: one node per library with a type style and its drives as children.
        JsonNode libs = call("POST", "detectTapeLibrary.do", "mediaAgentId", "4").json();
        assertEquals(2, libs.size());
        JsonNode lib = libs.get(0);
        assertEquals("storageIconTAPE-Config", lib.get("type").asText());
        assertEquals("storageIconTAPE-NotConfig", libs.at("/1/type").asText());
        JsonNode drive = lib.at("/children/0");
        // Each drive node carries its parent's libraryId and shows driveName as displayName.
        assertEquals(9, drive.get("libraryId").asInt());
        assertEquals("dr5", drive.get("displayName").asText());
        assertEquals("storageIconDrive-Config", drive.get("type").asText());
        assertEquals("storageIconDrive-NotConfig", lib.at("/children/1/type").asText());
        // The detect request always names the one given agent and asks for auto detection.
        assertEquals("{\"mediaAgentIdList\":[4],\"autoDetect\":true}", sent(0).get("EZGetTapeLibrariesReq").toString());
    }

    /**
     * On success the reply is a pair: the fresh detection tree, then {"id":0}; on failure it is an
     * empty list plus the error code and message, and no detection follows.
     */
    @Test
    void configuresTapeDrivesThenDetectsAgainOnlyOnSuccess() {
        answer("POST /Library?Action=configureTape", "{\"GenericResp\":{\"errorCode\":0}}");
        answer("POST /Library?Action=detect", DETECTED);
        // The first drive has negative ids, the second real ones, so both request shapes are
        // covered.
        String drives = "[{\"libraryId\":-1,\"driveId\":-2,\"objAddress\":\"a1\",\"driveName\":\"n\",\"iconId\":6},"
                + "{\"libraryId\":9,\"driveId\":5,\"driveName\":\"dr\",\"displayName\":\"D\",\"iconId\":6,\"objAddress\":\"a2\"}]";
        JsonNode reply = call("POST", "configureTapeLibrary.do", "mediaAgentId", "4", "drives", drives).json();
        assertEquals("storageIconTAPE-Config", reply.at("/0/0/type").asText());
        assertEquals("storageIconDrive-Config", reply.at("/0/0/children/0/type").asText());
        assertEquals("{\"id\":0}", reply.get(1).toString());
        JsonNode sentDrives = sent(0).at("/EZConfigureTapeLibraryDrivesReq/driveList");
        // The negative-id drive is reduced to objectAddress alone, copied from objAddress.
        assertEquals("{\"objectAddress\":\"a1\"}", sentDrives.get(0).toString());
        // A drive with real ids sends displayName as description, plus driveId, driveName, iconId
        // and objAddress renamed to objectAddress.
        assertEquals("{\"description\":\"D\",\"driveId\":5,\"driveName\":\"dr\",\"iconId\":6,\"objectAddress\":\"a2\"}", sentDrives.get(1).toString());
        // The second request is the re-detection for the same agent.
        assertEquals("[4]", sent(1).at("/EZGetTapeLibrariesReq/mediaAgentIdList").toString());

        answer("POST /Library?Action=configureTape", "{\"GenericResp\":{\"errorCode\":7,\"errorMessage\":\"bad\"}}");
        JsonNode failed = call("POST", "configureTapeLibrary.do", "mediaAgentId", "4", "drives", drives).json();
        assertEquals("[[],{\"id\":7,\"name\":\"bad\"}]", failed.toString());
        // Configure, detect, configure: the failed configure adds no detect request.
        assertEquals(3, journal().size());
    }

    @Test
    void listsStoragePoolsByTypeWithLocalizedFailure() {
        // The pool list is returned verbatim as the endpoint body.
        String pools = "[{\"storagePoolEntity\":{\"storagePoolId\":5}},{\"storagePoolEntity\":{\"storagePoolId\":6}}]";
        answer("GET /StoragePool?storageType=1&storageSubType=2", "{\"GetStoragePoolListResp\":{\"storagePoolList\":" + pools + "}}");
        // Type parameters arrive as quoted JSON strings; DISK becomes storageType=1 and
        // NON_DEDUPLICATION storageSubType=2 in the query.
        assertEquals(pools, call("GET", "getAllStoragePools.do", "storageType", "\"DISK\"", "storageSubType", "\"NON_DEDUPLICATION\"").body());
        answer("GET /StoragePool", "{\"GetStoragePoolListResp\":{\"storagePoolList\":[{}]}}");
        // Without parameters the bare /StoragePool path is requested.
        assertEquals(1, call("GET", "getAllStoragePools.do").json().size());
        // TAPE maps to storageType=3, a path with no reply registered, and the endpoint answers
        // with its fixed localized message instead of backend text.
        fails(call("GET", "getAllStoragePools.do", "storageType", "\"TAPE\""), "Could not load the storage target details.");
        assertEquals("/StoragePool?storageType=3", journal().get(2).get("path").asText());
    }

    @Test
    void readsPoolAndDedupDetailsAndDeletesPool() {
        String details = "{\"storagePoolName\":\"P\",\"usedCapacity\":40}";
        answer("GET /StoragePool/5", "{\"GetStoragePoolDetailsResp\":{\"storagePoolDetails\":" + details + "}}");
        // Both detail endpoints strip their response wrappers and return the inner object
        // unchanged.
        assertEquals(details, call("GET", "getStoragePoolDetails.do", "storagePoolId", "5").body());
        answer("GET /DDBInformation/8", "{\"GetDedupDatabaseInformationResp\":{\"dedupDBInfo\":" + details + "}}");
        assertEquals(details, call("GET", "getStoragePoolDDBDetails.do", "storeId", "8").body());

        answer("DELETE /StoragePool/5", AG_OK);
        // Deletion uses the HTTP DELETE method and answers 200 with an empty body.
        Reply deleted = call("DELETE", "delStoragePool.do", "storagePoolId", "5");
        assertEquals(200, deleted.status());
        assertEquals("", deleted.body());
        // Index 2 because the two detail requests came first.
        assertEquals("DELETE", journal().get(2).get("method").asText());
        // An error object with only errorMessage and no errorCode still counts as a failure.
        answer("DELETE /StoragePool/5", "{\"GenericArchiveGroupResp\":{\"error\":{\"errorMessage\":\"in use\"}}}");
        fails(call("DELETE", "delStoragePool.do", "storagePoolId", "5"), "in use");
    }

    @Test
    void createsDedupDiskPoolWithOneDdbAgent() {
        answer(CREATE, CREATED);
        // Library id 0 asks for a new library; one DDB partition on agent m3; an empty credential
        // object.
        String settings = "{\"name\":\"P\",\"library\":{\"id\":0,\"name\":\"\"},\"clientGroup\":{\"id\":2,\"name\":\"g\"},"
                + "\"mediaAgent\":{\"mediaAgentId\":3,\"mediaAgentName\":\"m3\"},\"mountPath\":\"/mp\",\"userName\":\"u\",\"password\":\"pw\","
                + "\"credential\":{},\"partitionInfo\":[{\"mediaAgentId\":3,\"mediaAgentName\":\"m3\",\"path\":\"/ddb\"}]}";
        assertEquals("77", call("POST", "createDeduplicationStoragePool.do", "storagePoolInfo", settings, "storagePoolType", "DEDUPLICATION").body());
        JsonNode req = sent(0).get("CreateStoragePolicyReq");
        assertEquals("P", req.get("storagePolicyName").asText());
        // copyName is the pool name with "_Primary" appended.
        assertEquals("P_Primary", req.get("copyName").asText());
        assertEquals("CVA_REGULAR_SP", req.get("type").asText());
        // Plain id and name pairs are turned into typed entities with prefixed field names.
        assertEquals("{\"_type_\":\"CLIENT_GROUP_ENTITY\",\"clientGroupId\":2,\"clientGroupName\":\"g\"}", req.get("clientGroup").toString());
        assertEquals(1, req.get("storage").size());
        JsonNode storage = req.at("/storage/0");
        assertEquals("/mp", storage.get("path").asText());
        assertEquals("u", storage.at("/credentials/userName").asText());
        // The password is not sent as the raw "pw" but as this encoded value.
        assertEquals("cHc=", storage.at("/credentials/password").asText());
        // An empty credential object adds no savedCredential.
        assertTrue(storage.get("savedCredential") == null);
        JsonNode copy = req.get("storagePolicyCopyInfo");
        // A new library takes the mount path as its name, keeping id 0.
        assertEquals("{\"_type_\":\"LIBRARY_ENTITY\",\"libraryId\":0,\"libraryName\":\"/mp\"}", copy.get("library").toString());
        assertEquals(3, copy.at("/mediaAgent/mediaAgentId").asInt());
        assertEquals("SET_TRUE", copy.at("/storagePolicyFlags/blockLevelDedup").asText());
        assertEquals("SET_TRUE", copy.at("/dedupeFlags/enableDeduplication").asText());
        // For this dedup disk pool, retainBackupDataForCycles is -1.
        assertEquals(-1, copy.at("/retentionRules/retainBackupDataForCycles").asInt());
        JsonNode ddb = copy.get("DDBPartitionInfo");
        // This single-partition new-library request carries numSIDBStore 2, while the
        // existing-library test sends no sidbStoreInfo at all.
        assertEquals(2, ddb.at("/sidbStoreInfo/numSIDBStore").asInt());
        assertEquals(3, ddb.at("/maInfoList/0/mediaAgent/mediaAgentId").asInt());
        assertEquals("/ddb", ddb.at("/maInfoList/0/subStoreList/0/accessPath/path").asText());
        // Each DDB substore gets a fixed diskFreeThresholdMB of 5120 with the partition path as
        // accessPath.
        assertEquals(5120, ddb.at("/maInfoList/0/subStoreList/0/diskFreeThresholdMB").asInt());

        answer(CREATE, "{\"CreateStoragePolicyResp\":{\"error\":{\"errorCode\":9,\"errorMessage\":\"exists\"}}}");
        fails(call("POST", "createDeduplicationStoragePool.do", "storagePoolInfo", settings, "storagePoolType", "DEDUPLICATION"), "exists");
    }

    @Test
    void createsNonDedupCloudPoolWithSavedCredentialUser() {
        answer(CREATE, CREATED);
        String settings = "{\"name\":\"C\",\"library\":{},\"clientGroup\":{},\"mediaAgent\":{\"mediaAgentId\":3},\"mountPath\":\"bucket\","
                + "\"credential\":{\"credentialId\":4},\"cloudLibInfo\":{\"serverType\":2,\"authType\":1,\"loginName\":\"u1\","
                + "\"serverHost\":\"h1\",\"password\":\"pw\",\"metallicStorageInfo\":{}}}";
        assertEquals("77", call("POST", "createNonDeduplicationStoragePool.do", "storagePoolInfo", settings, "storagePoolType", "NON_DEDUPLICATION").body());
        JsonNode req = sent(0).get("CreateStoragePolicyReq");
        JsonNode storage = req.at("/storage/0");
        // deviceType comes from cloudLibInfo.serverType.
        assertEquals(2, storage.get("deviceType").asInt());
        // With a saved credential the user name is composed as serverHost, "//", loginName and the
        // "__CVCRED__" suffix.
        assertEquals("h1//u1__CVCRED__", storage.at("/credentials/userName").asText());
        // This differs from the value the dedup test sends for the same "pw", so the
        // saved-credential path sends its own password value.
        assertEquals("OTg3NjU0MzIx", storage.at("/credentials/password").asText());
        assertEquals(4, storage.at("/savedCredential/credentialId").asInt());
        JsonNode copy = req.get("storagePolicyCopyInfo");
        assertEquals("SET_TRUE", copy.at("/storagePolicyFlags/globalStoragePolicy").asText());
        assertEquals("SET_TRUE", copy.at("/copyFlags/preserveEncryptionModeAsInSource").asText());
        assertEquals(3, copy.at("/mediaAgent/mediaAgentId").asInt());
        // Non-dedup copies carry no dedupeFlags at all.
        assertTrue(copy.get("dedupeFlags") == null);

        // Metallic codes resolve through the settings' setters: 2 is ARCHIVE, COOL and GEO.
        call("POST", "createNonDeduplicationStoragePool.do", "storagePoolInfo", settings.replace("\"serverType\":2", "\"serverType\":400")
                .replace("\"metallicStorageInfo\":{}", "\"metallicStorageInfo\":{\"licenseType\":2,\"storageClass\":2,\"replication\":2,"
                + "\"region\":{\"regionName\":\"r\"}}"), "storagePoolType", "NON_DEDUPLICATION");
        // The numeric codes come out as names, storageClass and replication as one-element arrays,
        // and region as an array holding the object; parse compares trees, so key order is
        // irrelevant.
        assertEquals(parse("{\"licenseType\":\"ARCHIVE\",\"storageClass\":[\"COOL\"],\"replication\":[\"GEO\"],\"region\":[{\"regionName\":\"r\"}]}"),
                sent(1).at("/CreateStoragePolicyReq/storage/0/metallicStorageInfo"));
    }

    @Test
    void poolSettingsKeepTheirContentThroughJavaSerialization() throws Exception {
        // Covers nested agent, partition list and metallic info so every nested type is part of
        // the serialized graph.
        StoragePoolSettings settings = CVCoreUtil.MAPPER.readValue("{\"name\":\"C\",\"mediaAgent\":{\"mediaAgentId\":3,\"hostName\":\"h\"},"
                + "\"partitionInfo\":[{\"mediaAgentId\":3,\"path\":\"/ddb\"}],\"cloudLibInfo\":{\"serverType\":400,\"metallicStorageInfo\":"
                + "{\"licenseType\":2,\"region\":{\"regionName\":\"r\"}}}}", StoragePoolSettings.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Any non-serializable nested type would throw NotSerializableException here.
        new ObjectOutputStream(bytes).writeObject(settings);
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // Comparing Jackson trees checks every JSON-visible field, so a field lost in the round
        // trip shows up as a tree difference.
        assertEquals(CVCoreUtil.MAPPER.valueToTree(settings), CVCoreUtil.MAPPER.valueToTree(copy));
    }

    @Test
    void createsMultiStoragePoolWithFirstAgentAsCopyAgent() {
        answer(CREATE, CREATED);
        // With storageList the pool has one storage entry per item, instead of one built from
        // mediaAgent and mountPath.
        String settings = "{\"name\":\"M\",\"library\":{\"name\":\"lib\"},\"clientGroup\":{},\"storageList\":["
                + "{\"mediaAgent\":{\"mediaAgentId\":5,\"mediaAgentName\":\"m5\"},\"path\":\"/a\",\"credentials\":{\"userName\":\"u\",\"password\":\"cHc=\"},"
                + "\"savedCredential\":{\"credentialId\":6},\"distributedStorage\":{\"distributedStorageId\":0}},"
                + "{\"mediaAgent\":{\"mediaAgentId\":6},\"path\":\"/b\",\"credentials\":{\"password\":\"cHc=\"}}]}";
        assertEquals("77", call("POST", "createNonDeduplicationStoragePool.do", "storagePoolInfo", settings, "storagePoolType", "NON_DEDUPLICATION").body());
        JsonNode req = sent(0).get("CreateStoragePolicyReq");
        assertEquals(2, req.get("storage").size());
        JsonNode first = req.at("/storage/0");
        assertEquals("m5", first.at("/mediaAgent/mediaAgentName").asText());
        assertEquals("/a", first.get("path").asText());
        // Supplied credentials pass through unchanged: the already-encoded password is not encoded
        // a second time.
        assertEquals("{\"userName\":\"u\",\"password\":\"cHc=\"}", first.get("credentials").toString());
        assertEquals(6, first.at("/savedCredential/credentialId").asInt());
        // A distributedStorage with id 0 is dropped.
        assertTrue(first.get("distributedStorage") == null);
        JsonNode second = req.at("/storage/1");
        assertEquals(6, second.at("/mediaAgent/mediaAgentId").asInt());
        assertTrue(second.get("savedCredential") == null);
        // Without a user name the password is not copied.
        assertEquals("{}", second.get("credentials").toString());
        // The copy's media agent is the first storage entry's agent, and the library name is taken
        // from settings.library.
        assertEquals(5, req.at("/storagePolicyCopyInfo/mediaAgent/mediaAgentId").asInt());
        assertEquals("lib", req.at("/storagePolicyCopyInfo/library/libraryName").asText());
    }

    @Test
    void createsPoolOnExistingLibraryWithSettingsMediaAgent() {
        answer(CREATE, CREATED);
        String settings = "{\"name\":\"E\",\"library\":{\"id\":12,\"name\":\"lib\"},\"clientGroup\":{},"
                + "\"mediaAgent\":{\"mediaAgentId\":8,\"mediaAgentName\":\"m8\"},\"partitionInfo\":["
                + "{\"mediaAgentId\":8,\"path\":\"/d1\"},{\"mediaAgentId\":9,\"path\":\"/d2\"}]}";
        // The lower-case storagePoolType is still accepted.
        assertEquals("77", call("POST", "createDeduplicationStoragePool.do", "storagePoolInfo", settings, "storagePoolType", "deduplication").body());
        JsonNode req = sent(0).get("CreateStoragePolicyReq");
        // A nonzero library id means an existing library, so no storage list is sent.
        assertTrue(req.get("storage") == null);
        JsonNode copy = req.get("storagePolicyCopyInfo");
        // The copy's agent is the settings' mediaAgent exactly as given.
        assertEquals("{\"mediaAgentId\":8,\"mediaAgentName\":\"m8\"}", copy.get("mediaAgent").toString());
        assertEquals(12, copy.at("/library/libraryId").asInt());
        // Each partition becomes one maInfoList entry, even on a second agent, and no
        // sidbStoreInfo is added.
        assertEquals(2, copy.at("/DDBPartitionInfo/maInfoList").size());
        assertTrue(copy.at("/DDBPartitionInfo/sidbStoreInfo").isMissingNode());
    }

    @Test
    void createsTapePool() {
        answer(CREATE, CREATED);
        // Parameter names must match the endpoint's spelling, including mediAgentId.
        Reply reply = call("POST", "createTapeStoragePool.do", "libraryId", "3", "drivePoolId", "4", "mediAgentId", "5", "storagePoolName", "T");
        assertEquals(200, reply.status());
        // Unlike the other create endpoints, tape creation returns an empty body rather than the
        // new id.
        assertEquals("", reply.body());
        JsonNode req = sent(0).get("CreateStoragePolicyReq");
        assertEquals("T_Primary", req.get("copyName").asText());
        JsonNode copy = req.get("storagePolicyCopyInfo");
        assertEquals(3, copy.at("/library/libraryId").asInt());
        assertEquals(4, copy.at("/drivePool/drivePoolId").asInt());
        assertEquals(5, copy.at("/mediaAgent/mediaAgentId").asInt());
        // Tape pools always get this fixed retention: 30 days, one cycle, archiver days -1, with
        // data aging enabled.
        assertEquals("{\"retainBackupDataForDays\":30,\"retainBackupDataForCycles\":1,\"retainArchiverDataForDays\":-1,"
                + "\"retentionFlags\":{\"enableDataAging\":\"SET_TRUE\"}}", copy.get("retentionRules").toString());
        // globalAuxCopyPolicy is set in both storagePolicyFlags and extendedFlags.
        assertEquals("SET_TRUE", copy.at("/storagePolicyFlags/globalAuxCopyPolicy").asText());
        assertEquals("SET_TRUE", copy.at("/extendedFlags/globalAuxCopyPolicy").asText());
    }

    @Test
    void scaleoutPoolCreateUpdateRefreshAndReconfigure() {
        answer(CREATE, CREATED);
        // scaleoutConfigType 2 maps to BETTER; each selected agent becomes one storage entry, in
        // order.
        assertEquals("77", call("POST", "createScaleoutStoragePool.do", "storagePoolName", "S", "scaleoutConfigType", "2",
                "selectedMediaAgents", "[{\"mediaAgentId\":3},{\"mediaAgentId\":4}]").body());
        JsonNode req = sent(0).get("CreateStoragePolicyReq");
        assertEquals("BETTER", req.at("/scaleoutConfiguration/configurationType").asText());
        assertEquals("SET_TRUE", req.at("/storagePolicyCopyInfo/storagePolicyFlags/scaleOutStoragePolicy").asText());
        assertEquals(4, req.at("/storage/1/mediaAgent/mediaAgentId").asInt());

        answer(EDIT, APP_OK);
        // The update request JSON is forwarded as the UpdateStoragePolicyReq body, and the inner
        // GenericResp is echoed back.
        assertEquals("{\"errorCode\":0}", call("POST", "updateStoragePool.do", "updateStoragePolicyReq",
                "{\"storagePolicy\":{\"storagePolicyId\":5},\"scaleoutOperationType\":\"ADD\"}").body());
        assertEquals("{\"storagePolicyId\":5}", sent(1).at("/UpdateStoragePolicyReq/storagePolicy").toString());

        // These scaleout endpoints spell their parameters storagepoolId and storagepoolName.
        call("POST", "mediaAgentRefreshForScaleoutStoragepool.do", "mediaAgentId", "3", "storagepoolId", "5",
                "storagepoolName", "S", "mediaAgentName", "m3");
        JsonNode refresh = sent(2).get("UpdateStoragePolicyReq");
        assertEquals("REFRESH", refresh.get("scaleoutOperationType").asText());
        // Refresh names the pool by id and name and sends the one agent as its single storage
        // entry.
        assertEquals("{\"storagePolicyId\":5,\"storagePolicyName\":\"S\"}", refresh.get("storagePolicy").toString());
        assertEquals("{\"mediaAgentId\":3,\"mediaAgentName\":\"m3\"}", refresh.at("/storage/0/mediaAgent").toString());

        call("POST", "reconfigureScaleoutStoragepool.do", "storagepoolId", "5", "storagepoolName", "S");
        JsonNode reconfigure = sent(3).get("UpdateStoragePolicyReq");
        assertEquals("RECONFIGURE", reconfigure.get("scaleoutOperationType").asText());
        // Reconfigure names only the pool, with no storage entries.
        assertTrue(reconfigure.get("storage") == null);

        answer(EDIT, "{\"GenericResp\":{\"errorCode\":4,\"errorMessage\":\"fail\"}}");
        // A nonzero errorCode on the edit route turns into a 500 carrying the backend message.
        fails(call("POST", "reconfigureScaleoutStoragepool.do", "storagepoolId", "5", "storagepoolName", "S"), "fail");
    }

    @Test
    void addsNodesWithConfigTypeByValue() {
        answer(EDIT, APP_OK);
        // Here the parameter is spelled storagePoolId; type 3 maps to BEST.
        call("POST", "addNodesToScaleoutStoragePool.do", "storagePoolId", "5", "storagePoolName", "S", "scaleoutConfigType", "3",
                "selectedMediaAgents", "[{\"mediaAgentId\":3},{\"mediaAgentId\":4}]");
        JsonNode req = sent(0).get("UpdateStoragePolicyReq");
        assertEquals("ADD", req.get("scaleoutOperationType").asText());
        assertEquals("BEST", req.at("/scaleoutConfiguration/configurationType").asText());
        assertEquals("S", req.at("/storagePolicy/storagePolicyName").asText());
        assertEquals(4, req.at("/storage/1/mediaAgent/mediaAgentId").asInt());
        // An unknown type such as 7 falls back to NONE, and an empty agent list is accepted.
        call("POST", "addNodesToScaleoutStoragePool.do", "storagePoolId", "5", "storagePoolName", "S", "scaleoutConfigType", "7",
                "selectedMediaAgents", "[]");
        assertEquals("NONE", sent(1).at("/UpdateStoragePolicyReq/scaleoutConfiguration/configurationType").asText());
    }

    @Test
    void diskOperationAndScaleoutNodeInfo() {
        // This route uses lower-case "action" in its query.
        answer("POST /StoragePool?action=diskOperation", APP_OK);
        assertEquals(200, call("POST", "diskOperationForScaleoutStoragepool.do", "mediaAgentId", "3", "storagepoolId", "5",
                "storagepoolName", "S", "mediaAgentName", "m3", "diskId", "11", "opType", "2").status());
        JsonNode req = sent(0).get("ScaleoutStorageDiskOperationReq");
        // opType 2 maps to REPLACE, and diskId is sent as driveId.
        assertEquals("REPLACE", req.get("operationType").asText());
        assertEquals(11, req.get("driveId").asInt());
        // Pool and agent are sent as typed entities built from the separate id and name
        // parameters.
        assertEquals("{\"_type_\":\"STORAGE_POOL_ENTITY\",\"storagePoolId\":5,\"storagePoolName\":\"S\"}", req.get("scaleoutStoragePool").toString());
        assertEquals("{\"_type_\":\"MEDIAAGENT_ENTITY\",\"mediaAgentId\":3,\"mediaAgentName\":\"m3\"}", req.get("mediaAgent").toString());

        String node = "{\"disks\":[{\"diskId\":11,\"status\":\"online\"}]}";
        answer("GET /StoragePool/ScaleOutStoragePoolNode?storagePoolId=5&mediaAgentId=3", "{\"scaleOutStoragePoolResp\":" + node + "}");
        // The node details are returned verbatim without the scaleOutStoragePoolResp wrapper.
        assertEquals(node, call("GET", "GetscaleOutStoragePoolResp.do", "storagePoolId", "5", "mediaAgentId", "3").body());
    }

    @Test
    void createsCopiesWithRetentionAndAuxCopyRules() throws Exception {
        // Non-snap copies go to this route; snap copies use the V2 route registered further down.
        answer("POST /StoragePolicy?Action=createCopy", "{\"CreateStoragePolicyCopyResp\":{\"error\":{\"errorCode\":0}}}");
        assertNotNull(service().createStoragePolicyCopy(copy("{\"storagePolicyCopy\":{\"storagePolicyId\":5,\"copyName\":\"c2\"},"
                + "\"retentionRules\":{\"retainBackupDataForDays\":30}}")));
        JsonNode req = sent(0).get("CreateStoragePolicyCopyReq");
        assertEquals("c2", req.get("copyName").asText());
        JsonNode info = req.get("storagePolicyCopyInfo");
        // These two fields are never forwarded, whatever the input holds.
        assertFalse(info.has("isFromGui") || info.has("hardWareCompression"), info.toString());
        // Given only days, one retained cycle and archiver days -1 are filled in.
        assertEquals("{\"retainBackupDataForDays\":30,\"retainBackupDataForCycles\":1,\"retainArchiverDataForDays\":-1}", info.get("retentionRules").toString());
        // copyType defaults to SYNCHRONOUS when none is given.
        assertEquals("SYNCHRONOUS", info.get("copyType").asText());
        // Without a global aux copy, deduplication is enabled along with DASH full and the global
        // dedup store.
        assertEquals("{\"enableDeduplication\":\"SET_TRUE\",\"enableDASHFull\":\"SET_TRUE\",\"useGlobalDedupStore\":\"SET_TRUE\"}", info.get("dedupeFlags").toString());
        assertTrue(info.get("globalAuxCopy") == null);

        service().createStoragePolicyCopy(copy("{\"storagePolicyCopy\":{\"storagePolicyId\":5},\"copyType\":\"SELECTIVE\","
                + "\"retentionRules\":{\"retainBackupDataForDays\":-1,\"retainBackupDataForCycles\":3},\"globalAuxCopy\":{\"storagePolicyId\":9}}"));
        info = sent(1).at("/CreateStoragePolicyCopyReq/storagePolicyCopyInfo");
        // Days of -1 force cycles to -1, overriding the 3 supplied.
        assertEquals(-1, info.at("/retentionRules/retainBackupDataForCycles").asInt());
        assertEquals("SELECTIVE", info.get("copyType").asText());
        assertEquals(9, info.at("/globalAuxCopy/storagePolicyId").asInt());
        // A global aux copy adds useGlobalAuxCopyPolicy and turns deduplication off.
        assertEquals("SET_TRUE", info.at("/extendedFlags/useGlobalAuxCopyPolicy").asText());
        assertEquals("{\"enableDeduplication\":\"SET_FALSE\"}", info.get("dedupeFlags").toString());

        answer("POST /V2/StoragePolicy/5/Copy", "{\"CreateStoragePolicyCopyResp\":{\"error\":{\"errorCode\":6,\"errorMessage\":\"dup\"}}}");
        // isSnapCopy sends the request to the V2 route, whose error is thrown as ServerException
        // rather than a status.
        ServerException e = assertThrows(ServerException.class, () -> service().createStoragePolicyCopy(copy(
                "{\"storagePolicyCopy\":{\"storagePolicyId\":5},\"isSnapCopy\":\"SET_TRUE\",\"retentionRules\":{\"retainBackupDataForCycles\":2},"
                + "\"globalAuxCopy\":{\"storagePolicyId\":9}}")));
        assertEquals(6, e.getErrorCode());
        assertEquals("dup", e.getMessage());
        info = sent(2).at("/CreateStoragePolicyCopyReq/storagePolicyCopyInfo");
        // For this snap copy retention is sent as zero cycles and zero archiver days, and the
        // cycles value of 2 given is not kept.
        assertEquals("{\"retainBackupDataForCycles\":0,\"retainArchiverDataForDays\":0}", info.get("retentionRules").toString());
        assertTrue(info.get("dedupeFlags") == null);
    }

    @Test
    void updatesAndDeletesCopies() throws Exception {
        answer("POST /StoragePool?Action=copyEdit", AG_OK);
        // Non-snap updates use copyEdit.
        service().updateStoragePolicyCopy(copy("{\"storagePolicyCopy\":{\"storagePolicyId\":5,\"copyId\":2,\"copyName\":\"new\"},\"isDefault\":\"SET_TRUE\","
                + "\"retentionRules\":{\"retainBackupDataForDays\":14,\"retainBackupDataForCycles\":4}}"));
        JsonNode req = sent(0).get("UpdateStoragePolicyCopyReq");
        // The copy name travels as newCopyName and is removed from the storagePolicyCopy
        // reference.
        assertEquals("new", req.get("newCopyName").asText());
        JsonNode info = req.get("storagePolicyCopyInfo");
        assertEquals("{\"storagePolicyId\":5,\"copyId\":2}", info.get("storagePolicyCopy").toString());
        // isDefault is sent as active.
        assertEquals("SET_TRUE", info.get("active").asText());
        // Positive days enable data aging while the given cycles stay unchanged.
        assertEquals("SET_TRUE", info.at("/retentionRules/retentionFlags/enableDataAging").asText());
        assertEquals(4, info.at("/retentionRules/retainBackupDataForCycles").asInt());
        assertEquals("{\"enableDeduplication\":\"SET_TRUE\",\"enableClientSideDedup\":\"SET_TRUE\",\"useGlobalDedupStore\":\"SET_TRUE\"}", info.get("dedupeFlags").toString());
        assertEquals("{\"blockLevelDedup\":\"SET_TRUE\",\"enableSnapshot\":\"SET_FALSE\"}", info.get("storagePolicyFlags").toString());
        // A non-snap update sends no copyType.
        assertTrue(info.get("copyType") == null);

        // A snap copy update is a PUT to the V2 path built from policy id and copy id.
        answer("PUT /V2/StoragePolicy/5/Copy/2", AG_OK);
        service().updateStoragePolicyCopy(copy("{\"storagePolicyCopy\":{\"storagePolicyId\":5,\"copyId\":2},\"isSnapCopy\":\"SET_TRUE\","
                + "\"retentionRules\":{\"retainBackupDataForDays\":-1},\"globalAuxCopy\":{\"storagePolicyId\":9}}"));
        info = sent(1).at("/UpdateStoragePolicyCopyReq/storagePolicyCopyInfo");
        assertEquals("SYNCHRONOUS", info.get("copyType").asText());
        assertEquals("SET_TRUE", info.at("/extendedFlags/useGlobalAuxCopyPolicy").asText());
        // As on create, days of -1 force cycles to -1.
        assertEquals(-1, info.at("/retentionRules/retainBackupDataForCycles").asInt());
        assertTrue(info.get("dedupeFlags") == null);

        answer("DELETE /V2/StoragePolicy/5/Copy/2", AG_OK);
        // Deletion targets the same V2 path with DELETE; index 2 counts the two updates before it.
        assertNotNull(service().deleteStoragePolicyCopy(copy("{\"storagePolicyCopy\":{\"storagePolicyId\":5,\"copyId\":2}}")));
        assertEquals("DELETE", journal().get(2).get("method").asText());
        answer("DELETE /V2/StoragePolicy/5/Copy/2", "{\"GenericArchiveGroupResp\":{\"error\":{\"errorCode\":8,\"errorMessage\":\"busy\"}}}");
        // A nonzero errorCode is thrown with that code.
        assertEquals(8, assertThrows(ServerException.class, () -> service().deleteStoragePolicyCopy(
                copy("{\"storagePolicyCopy\":{\"storagePolicyId\":5,\"copyId\":2}}"))).getErrorCode());
    }

    @Test
    void storageVisibilityFollowsSettingsAndPools() {
        // With none of the three properties set, storage is hidden.
        assertFalse(service().isStorageVisible());
        // Any one of the three properties set to "true" is enough to show storage.
        for (String setting : new String[] {"cv.mspAdmin", "cv.mspUser", "cv.showStorage"}) {
            System.setProperty(setting, "true");
            try {
                assertTrue(service().isStorageVisible(), setting);
            } finally {
                System.clearProperty(setting);
            }
        }
        answer("GET /StoragePool", "{\"GetStoragePoolListResp\":{\"storagePoolList\":[{}]}}");
        // Pool visibility follows whether the backend pool list is empty.
        assertTrue(service().isStoragePoolVisible());
        answer("GET /StoragePool", "{\"GetStoragePoolListResp\":{\"storagePoolList\":[]}}");
        assertFalse(service().isStoragePoolVisible());
    }

    @Test
    void mediaAgentInfoMountPathsAndCloudBaseFolder() {
        answer("GET /MediaAgent/ma1", "{\"GetMediaAgentInfoWCResp\":{\"mediaAgentInfo\":{}}}");
        // The agent name goes straight into the request path.
        assertNotNull(service().getMediaAgentInfo("ma1"));

        answer("GET /Library/0/MountPath", "{\"MediaAgentMountPathInfo\":{\"mountPathDetails\":[{\"capacityMB\":10,\"mountPath\":{\"id\":1,\"name\":\"/m\"}}]}}");
        // Mount paths come from library 0, and capacityMB is read from each detail entry.
        var paths = service().getAllMountPaths();
        assertEquals(10, paths.get(0).getCapacityMB());

        answer("POST /Library", "{\"ConfigureStorageLibraryResp\":{}}");
        StorageLibraryInfo cloud = new StorageLibraryInfo();
        cloud.setIsCloud(1);
        cloud.setLibraryId(4);
        // Cloud library edit: opType 8, the library id, and the new mount path, login and password
        // in libNewProp.
        service().editMountPath(cloud, "/new", "u", "pw", "bf");
        // Index 2 because the agent and mount-path requests came first.
        JsonNode req = sent(2).get("ConfigureStorageLibraryReq");
        assertEquals(8, req.at("/library/opType").asInt());
        assertEquals(4, req.at("/library/libraryId").asInt());
        JsonNode prop = req.get("libNewProp");
        assertEquals("/new", prop.get("mountPath").asText());
        assertEquals("u", prop.get("loginName").asText());
        // The password is encoded the same way as in the dedup pool test.
        assertEquals("cHc=", prop.get("password").asText());
        assertEquals("bf", prop.get("baseFolder").asText());
        // A default StorageLibraryInfo is not marked as cloud, so baseFolder is left out even
        // though "bf" is passed.
        service().editMountPath(new StorageLibraryInfo(), "/new", "u", "pw", "bf");
        assertTrue(sent(3).at("/ConfigureStorageLibraryReq/libNewProp/baseFolder").isMissingNode());
    }
}
