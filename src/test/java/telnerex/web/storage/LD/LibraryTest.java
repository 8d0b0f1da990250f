/*
 * Tests the storage library web handlers by calling their .do endpoints with form parameters, then
 * checking the JSON requests sent to the backend and the bodies sent back. Each test first
 * registers canned backend replies with answer, keyed by HTTP method plus path. It then calls
 * endpoints and reads the outgoing requests by position through sent and journal. Those positions
 * count every backend call made in the test, GETs included, so later indices shift when a handler
 * makes an extra lookup. The last test builds LibraryDetails directly and checks its space totals.
 */
package telnerex.web.storage.LD;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import telnerex.msgs.web.EVGui.MountPathInfo;
import telnerex.web.WebTest;
import telnerex.web.core.CVCoreUtil;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Uses the answer, call, sent, journal, parse and Reply helpers from WebTest; the constants are
 * reply bodies and route keys that several tests share.
 */
class LibraryTest extends WebTest {

    /**
     * Route key for library configure requests; answer keys are the method and path, with any
     * query string or operation name written into the key.
     */
    private static final String LIB = "POST /Library";
    /**
     * Empty configure reply, for tests that inspect only the request the handler sent.
     */
    private static final String LIB_RESP = "{\"ConfigureStorageLibraryResp\":{}}";
    private static final String RP = "POST /Replications/RPStore";
    /**
     * Mount path reply naming media agent 7; delete and rename expect that id to be copied into
     * their later request.
     */
    private static final String MA7 = "{\"MediaAgentMountPathInfo\":{\"mediaAgent\":{\"clientId\":7}}}";
    private static final String DEV_RESP = "{\"MMDevicePathInfoResp\":{}}";
    /**
     * Sent as a plain form string, but the handler must embed it as a JSON object, which is why
     * the check compares it against parse(WINDOW).
     */
    private static final String WINDOW = "{\"startTime\":3600,\"endTime\":7200}";
    /**
     * Inner RP store object; both addOrEditRPStore.do and rpStore.do are expected to return
     * exactly this, with the RPStoreLibraryResp wrapper removed.
     */
    private static final String RP_STORE = "{\"rpLibrary\":{\"libraryId\":9,\"maxSpacePerRPStoreGB\":50}}";

    /**
     * Returns the configure section of the i-th backend call; i counts all calls in the test, not
     * only library calls.
     */
    private static JsonNode lib(int i) {
        return sent(i).get("ConfigureStorageLibraryReq");
    }

    /**
     * First infoList entry of a device path request; most device tests send a single agent, so
     * this entry is all they check.
     */
    private static JsonNode path(int i) {
        return sent(i).at("/MMDevicePathInfoReq/infoList/0");
    }

    /**
     * Decodes a Base64 text node with the platform charset, so password assertions compare
     * readable text.
     */
    private static String text(JsonNode bytes) {
        return new String(java.util.Base64.getDecoder().decode(bytes.asText()));
    }

    @Test
    void addsEditsAndReadsRPStore() {
        // The canned reply wraps RP_STORE, and the assertion below expects the body to be only the
        // inner object.
        answer(RP, "{\"RPStoreLibraryResp\":" + RP_STORE + "}");
        // The password is given here already Base64-encoded; the check on it expects "pw" after
        // one decode, so the RP store handler forwards it unchanged.
        String[] add = {"libraryName", "R", "mountPath", "/rp", "loginName", "u", "password", "cHc=", "mediaAgentId", "3",
                "isEdit", "false", "maxThreshold", "50", "intervalWindow", WINDOW};
        assertEquals(RP_STORE, call("POST", "addOrEditRPStore.do", add).body());
        // Index 0 because this add is the first backend call of the test.
        JsonNode req = sent(0).get("RPStoreLibraryReq");
        assertEquals(parse(WINDOW), req.at("/rpLibrary/intervalWindow"));
        // An add, with isEdit false, is expected to send opType 1; the edit below expects 4 and
        // the read expects 8.
        assertEquals(1, req.get("opType").asInt());
        assertEquals(50, req.at("/rpLibrary/maxSpacePerRPStoreGB").asInt());
        assertEquals("/rp", req.at("/storageLibrary/mountPath").asText());
        assertEquals(3, req.at("/storageLibrary/mediaAgentId").asInt());
        assertEquals("u", req.at("/storageLibrary/loginName").asText());
        assertEquals("pw", text(req.at("/storageLibrary/password")));

        // The edit passes mountPath and libraryId but no mediaAgentId or credentials; the checks
        // below expect libraryId to move into storageLibrary and mountPath to be dropped.
        call("POST", "addOrEditRPStore.do", "libraryName", "R", "mountPath", "/rp", "isEdit", "true", "libraryId", "9",
                "maxThreshold", "50", "intervalWindow", WINDOW);
        req = sent(1).get("RPStoreLibraryReq");
        assertEquals(4, req.get("opType").asInt());
        // The edit also carries an updateFlags value, which this test pins at 25.
        assertEquals(25, req.get("updateFlags").asInt());
        assertEquals(9, req.at("/storageLibrary/libraryId").asInt());
        assertTrue(req.at("/storageLibrary/mediaAgentId").isMissingNode());
        assertTrue(req.at("/storageLibrary/mountPath").isMissingNode());

        // Third backend call, so the read request is at index 2.
        assertEquals(RP_STORE, call("GET", "rpStore.do", "libraryId", "9").body());
        assertEquals(8, sent(2).at("/RPStoreLibraryReq/opType").asInt());
        assertEquals(9, sent(2).at("/RPStoreLibraryReq/storageLibrary/libraryId").asInt());
    }

    @Test
    void listsAndDeletesRPStores() {
        // The answer key for qoperation includes the request name, so only a GetLibraryListWCReq
        // execute matches it.
        answer("POST /qcommand/qoperation execute GetLibraryListWCReq",
                "{\"GetLibraryListWCResp\":{\"libraryList\":[{\"libraryType\":3},{\"libraryType\":10,\"libraryVendorId\":4}]}}");
        // Of the two listed libraries, only the one with libraryType 10 comes back, as a bare
        // array without the wrapper.
        assertEquals("[{\"libraryType\":10,\"libraryVendorId\":4}]", call("GET", "rpStoreList.do").json().toString());
        // The library type filter is sent as the text RPSTORE, not as a number.
        assertEquals("RPSTORE", sent(0).at("/GetLibraryListWCReq/libraryType").asText());

        answer("GET /Library/9/MountPath", MA7);
        answer(RP, "{\"RPStoreLibraryResp\":{}}");
        // Deleting a type-10 library first reads its mount paths (journal entry 1 is that GET). It
        // then sends an RP store request at index 2 that carries media agent 7 from MA7.
        assertEquals(200, call("POST", "delLibrary.do", "libraryName", "R", "libraryId", "9", "libraryType", "10").status());
        assertEquals("GET", journal().get(1).get("method").asText());
        JsonNode req = sent(2).get("RPStoreLibraryReq");
        assertEquals(2, req.get("opType").asInt());
        assertEquals(7, req.at("/storageLibrary/mediaAgentId").asInt());
        assertEquals(9, req.at("/storageLibrary/libraryId").asInt());
        assertEquals(10, req.at("/storageLibrary/libraryType").asInt());
    }

    @Test
    void newDiskLibraryWithDedupPathGetsStoragePool() {
        // This configure reply supplies library id 41 and agent 2/ma2, which the pool request at
        // index 1 is expected to reuse, so pool creation reads the reply.
        answer(LIB, "{\"ConfigureStorageLibraryResp\":{\"library\":{\"libraryId\":41,\"libraryName\":\"L\",\"mediaAgentId\":2,\"mediaAgentName\":\"ma2\"}}}");
        answer("POST /StoragePool?Action=create", "{\"CreateStoragePolicyResp\":{\"archiveGroupCopy\":{\"storagePolicyId\":5}}}");
        // The password is plain here; the check at 100 expects it to arrive Base64-encoded, unlike
        // on the RP store path.
        Reply reply = call("POST", "addDiskOrCloudLibrary.do", "mountPath", "/mp", "loginName", "u", "password", "pw",
                "libraryName", "L", "action", "newDiskLib", "dedupPath", "/ddb");
        assertEquals(200, reply.status());
        JsonNode req = lib(0);
        assertEquals(1, req.at("/library/opType").asInt());
        assertEquals(1, req.get("isConfigRequired").asInt());
        assertEquals(0, req.at("/library/isCloud").asInt());
        assertEquals("u", req.at("/library/loginName").asText());
        assertEquals("pw", text(req.at("/library/password")));
        assertEquals(2, req.at("/library/mediaAgentId").asInt());
        JsonNode pool = sent(1).get("CreateStoragePolicyReq");
        // The pool takes the library name, and the copy name adds _Primary, so L becomes
        // L_Primary.
        assertEquals("L", pool.get("storagePolicyName").asText());
        assertEquals("L_Primary", pool.get("copyName").asText());
        JsonNode copy = pool.get("storagePolicyCopyInfo");
        assertEquals(41, copy.at("/library/libraryId").asInt());
        assertEquals("L", copy.at("/library/libraryName").asText());
        assertEquals(2, copy.at("/mediaAgent/mediaAgentId").asInt());
        assertEquals("ma2", copy.at("/mediaAgent/mediaAgentName").asText());
        // The dedup path goes into the first substore of the first MA entry, which is tied to the
        // agent from the configure reply.
        assertEquals("/ddb", copy.at("/DDBPartitionInfo/maInfoList/0/subStoreList/0/accessPath/path").asText());
        assertEquals(2, copy.at("/DDBPartitionInfo/maInfoList/0/mediaAgent/mediaAgentId").asInt());

        // A new cloud library with a dedup path is suffixed, its pool is not; no dedup path, no pool.
        call("POST", "addDiskOrCloudLibrary.do", "mountPath", "/mp", "libraryName", "L", "action", "newCloudLib", "dedupPath", "/ddb");
        // Calls 2 and 3 belong to the cloud library with a dedup path: the library becomes
        // L_CloudLib and the pool stays L.
        assertEquals("L_CloudLib", lib(2).at("/library/libraryName").asText());
        assertEquals("L", sent(3).at("/CreateStoragePolicyReq/storagePolicyName").asText());
        call("POST", "addDiskOrCloudLibrary.do", "mountPath", "/mp", "libraryName", "L", "action", "newCloudLib");
        assertEquals("L", lib(4).at("/library/libraryName").asText());
        // Five calls in total: two library-and-pool pairs and one lone library call, which
        // confirms that no pool is made without dedupPath.
        assertEquals(5, journal().size());
    }

    @Test
    void cloudMountPathUserStrings() {
        answer(LIB, LIB_RESP);
        // Each row gives serverType, authType, credentialId and the expected user prefix. Row 2
        // (3,1,5) gives s//u__CVCREDID__, row 3 (2,1,5) gives s//u__CVCRED__, row 4 (2,0,5) drops
        // the user, and type 400 gives an empty prefix.
        String[][] cases = {
                {"2", "0", "0", "s//u"},
                {"3", "1", "5", "s//u__CVCREDID__"},
                {"2", "1", "5", "s//u__CVCRED__"},
                {"2", "0", "5", "s//__CVCRED__"},
                {"400", "0", "0", ""}};
        for (int i = 0; i < cases.length; i++) {
            // Every call sends proxy address, port and user. Only the first sends a real proxy
            // password; the rest send a single space.
            call("POST", "addDiskOrCloudLibrary.do", "mountPath", "/mp", "libraryName", "L", "action", "addCloudMP",
                    "serverName", "s", "loginName", "u", "password", "pw", "serverType", cases[i][0], "authType", cases[i][1],
                    "credentialId", cases[i][2], "proxyAddress", "p", "proxyPort", "8", "proxyUserName", "pu",
                    "proxyPassword", i == 0 ? "pp" : " ", "metallicLicense", "2", "metallicStorageClass", "1", "metallicReplication", "2");
            JsonNode req = lib(i).get("library");
            // The proxy suffix !!p:8@pu: is added to every row, including type 400, whose login
            // becomes just the suffix. The serverType is the failure message, to show which row
            // failed.
            assertEquals(cases[i][3] + "!!p:8@pu:", req.get("loginName").asText(), cases[i][0]);
            assertEquals(4, req.get("opType").asInt());
            assertEquals(1, req.get("isCloud").asInt());
            assertEquals("L", req.get("libraryName").asText());
            assertEquals(Integer.parseInt(cases[i][0]), req.get("serverType").asInt());
            // With credentialId 5 the password becomes the encoded placeholder 987654321 instead
            // of the typed pw.
            assertEquals(cases[i][2].equals("5") ? "987654321" : "pw", text(req.get("password")));
            // A proxy password that is only a space is left out of the request entirely.
            assertEquals(i == 0, req.has("proxyPassword"));
        }
        assertEquals("pp", text(lib(0).at("/library/proxyPassword")));
        // The Metallic codes 2, 1 and 2 from the form are expected as ARCHIVE, [HOT] and [GEO]. A
        // region of 0 appears even though no region was sent.
        JsonNode metallic = lib(0).at("/library/storage/metallicStorageInfo");
        assertEquals("ARCHIVE", metallic.get("licenseType").asText());
        assertEquals("[\"HOT\"]", metallic.get("storageClass").toString());
        assertEquals("[\"GEO\"]", metallic.get("replication").toString());
        assertEquals("[{\"displayName\":\"0\",\"regionName\":\"0\"}]", metallic.get("region").toString());

        // Without a port there is no proxy part; unmatched Metallic values leave them unset.
        call("POST", "addDiskOrCloudLibrary.do", "mountPath", "/mp", "libraryName", "L", "action", "addCloudMP",
                "serverName", "s", "loginName", "u", "serverType", "2", "proxyAddress", "p", "metallicLicense", "7");
        // Index 5, after the five loop calls; without proxyPort the login is s//u with no proxy
        // part.
        metallic = lib(5).at("/library/storage/metallicStorageInfo");
        assertEquals("s//u", lib(5).at("/library/loginName").asText());
        assertFalse(metallic.has("licenseType"));
        // path() gives a missing node when storageClass is absent, so size 0 covers both an absent
        // and an empty array.
        assertEquals(0, metallic.path("storageClass").size());
    }

    @Test
    void editsMountPathAccess() {
        answer("POST /DriveController?action=editController", DEV_RESP);
        // The password must stay the last element, because the loop below overwrites
        // base[base.length - 1].
        String[] base = {"mountPath", "/mp", "libraryName", "L", "action", "edit", "mountPathId", "6", "mediaAgentId", "3",
                "mediaAgentName", "ma3", "deviceId", "4", "accessType", "5", "serverName", "s", "loginName", "u",
                "proxyAddress", "p", "proxyPort", "8", "proxyUserName", "pu", "proxyPassword", "pp", "serverType", "2", "password", "cHc="};
        assertEquals(200, call("POST", "editDiskOrCloudMountPath.do", base).status());
        // The mount path id is set on the request itself; every other field sits in the info
        // entry.
        assertEquals(6, sent(0).at("/MMDevicePathInfoReq/mountpathId").asInt());
        JsonNode info = path(0);
        assertEquals(2, info.get("opType").asInt());
        assertEquals(3, info.at("/mediaAgent/id").asInt());
        assertEquals("ma3", info.at("/mediaAgent/name").asText());
        assertEquals(4, info.get("protocolType").asInt());
        assertEquals(5, info.get("accessType").asInt());
        assertEquals("/mp", info.get("path").asText());
        // For an edit the proxy part has no trailing colon, unlike the add, because the proxy
        // password travels in its own field.
        assertEquals("s//u!!p:8@pu", info.get("userName").asText());
        // The form value cHc= decodes back to cHc=, so the edit handler Base64-encodes whatever
        // password it gets.
        assertEquals("cHc=", text(info.get("password")));
        assertEquals("pp", text(info.get("proxyPassword")));

        // DEFAULT_PASSWORD (raw or decoded) and "undefined" send no password; a saved credential sends the placeholder.
        String[] passwords = {"OTz5DoF5TmCyLG==", "undefined"};
        for (int i = 0; i < 2; i++) {
            // Swapping only the password reuses every other field, so calls 1 and 2 differ from
            // call 0 in that one value.
            base[base.length - 1] = passwords[i];
            call("POST", "editDiskOrCloudMountPath.do", base);
            assertFalse(path(i + 1).has("password"));
        }
        // With a saved credential, even the password undefined sends the placeholder, and the user
        // gets the __CVCREDID__ marker.
        call("POST", "editDiskOrCloudMountPath.do", "mountPath", "/mp", "libraryName", "L", "action", "edit", "serverName", "s",
                "serverType", "3", "authType", "1", "credentialId", "5", "loginName", "u", "password", "undefined");
        assertEquals("s//u__CVCREDID__", path(3).get("userName").asText());
        assertEquals("987654321", text(path(3).get("password")));
        // Server type 400 sends originalUserName as it is, instead of building a server//user
        // string.
        call("POST", "editDiskOrCloudMountPath.do", "mountPath", "/mp", "libraryName", "L", "action", "edit",
                "serverType", "400", "originalUserName", "ou", "password", "undefined");
        assertEquals("ou", path(4).get("userName").asText());
        // Network storage with shareType 32 is expected to blank user and path and leave out the
        // password.
        call("POST", "editDiskOrCloudMountPath.do", "mountPath", "/mp", "libraryName", "L", "action", "edit",
                "typeOfStorage", "networkStorage", "loginName", "u", "password", "cHc=", "shareType", "32");
        assertEquals("", path(5).get("userName").asText());
        assertEquals("", path(5).get("path").asText());
        assertFalse(path(5).has("password"));
        // Network storage without a shareType keeps the login name u as the user.
        call("POST", "editDiskOrCloudMountPath.do", "mountPath", "/mp", "libraryName", "L", "action", "edit",
                "typeOfStorage", "networkStorage", "loginName", "u", "password", "undefined");
        assertEquals("u", path(6).get("userName").asText());
    }

    @Test
    void sharesMountPathWithAccessMaskPerAgent() {
        // The key is kept because the failure case at the end re-answers the same route with an
        // error reply.
        String key = "POST /DriveController?action=addController";
        answer(key, DEV_RESP);
        // Two agents with different readWriteMode values; the second has no name, so only the
        // first name is checked.
        String agents = "[{\"mediaAgentId\":3,\"mediaAgentName\":\"m3\",\"readWriteMode\":1},{\"mediaAgentId\":4,\"readWriteMode\":2}]";
        assertEquals(200, call("POST", "shareDiskOrCloudMountPath.do", "mountPath", "/mp", "libraryName", "L", "action", "share",
                "mountPathId", "6", "mediaAgentList", agents, "preferred", "true", "shareType", "1024", "maxWriterValue", "7",
                "typeOfStorage", "networkStorage", "password", "pw", "loginName", "u").status());
        JsonNode list = sent(0).at("/MMDevicePathInfoReq/infoList");
        assertEquals(6, sent(0).at("/MMDevicePathInfoReq/mountpathId").asInt());
        // One info entry is built per agent, with the mount path id set once on the request.
        assertEquals(2, list.size());
        // With shareType 1024 and preferred true, the expected accessType values are 9 and 10 for
        // agents in mode 1 and mode 2.
        assertEquals(9, list.at("/0/accessType").asInt());
        assertEquals(10, list.at("/1/accessType").asInt());
        assertTrue(list.at("/1/autoPickTransportType").asBoolean());
        assertEquals(1, list.at("/0/opType").asInt());
        assertEquals("m3", list.at("/0/mediaAgent/name").asText());
        // maxWriterValue is expected as numWriters on each entry.
        assertEquals(7, list.at("/0/numWriters").asInt());
        // Like the edit with shareType 32, shareType 1024 on network storage blanks user and path
        // and drops the password.
        assertEquals("", list.at("/0/userName").asText());
        assertEquals("", list.at("/0/path").asText());
        assertFalse(list.get(0).has("password"));

        call("POST", "shareDiskOrCloudMountPath.do", "mountPath", "/mp", "libraryName", "L", "action", "share",
                "mediaAgentList", agents, "typeOfStorage", "networkStorage", "password", "pw", "loginName", "u",
                "serverName", "s", "serverType", "2", "shareType", "64");
        JsonNode info = path(1);
        // With shareType 64 and no preferred flag, the first agent expects accessType 65 and no
        // autoPickTransportType.
        assertEquals(65, info.get("accessType").asInt());
        assertFalse(info.has("autoPickTransportType"));
        assertEquals("s//u", info.get("userName").asText());
        // A plain pw here decodes to pw, so the share handler encodes the password the way the
        // edit does.
        assertEquals("pw", text(info.get("password")));
        assertEquals("/mp", info.get("path").asText());

        answer(key, "{\"MMDevicePathInfoResp\":{\"error\":{\"errorString\":\"bad\"}}}");
        Reply failed = call("POST", "shareDiskOrCloudMountPath.do", "mountPath", "/mp", "libraryName", "L", "action", "share",
                "mediaAgentList", agents);
        // An errorString in the backend reply makes the call return status 500, with the string
        // passed on as errorMessage.
        assertEquals(500, failed.status());
        assertEquals("bad", failed.json().get("errorMessage").asText());
    }

    @Test
    void deletesAgentAccessAndUpdatesBackupLocation() {
        answer("POST /DriveController?action=deleteController", DEV_RESP);
        assertEquals(200, call("POST", "deleteMAController.do", "mountPath", "/mp", "libraryName", "L", "mountPathId", "6",
                "mediaAgentId", "3", "accessType", "5").status());
        assertEquals(6, sent(0).at("/MMDevicePathInfoReq/mountpathId").asInt());
        // Removing an agent's access is expected as opType 3 in the info entry, alongside its
        // agent id and access type.
        assertEquals(3, path(0).get("opType").asInt());
        assertEquals(3, path(0).at("/mediaAgent/id").asInt());
        assertEquals(5, path(0).get("accessType").asInt());

        answer(LIB, LIB_RESP);
        Reply reply = call("POST", "updateBackupLocation.do", "libraryName", "L", "mountPathId", "6", "mountPathName", "/mp",
                "mediaAgent", "ma3", "mediaAgentId", "3", "enabledMP", "1");
        // A successful backup location update returns an empty body.
        assertEquals("", reply.body());
        JsonNode req = lib(1);
        assertEquals(8, req.at("/library/opType").asInt());
        assertEquals(6, req.at("/library/mountPathId").asInt());
        assertEquals(3, req.at("/library/mediaAgentId").asInt());
        assertEquals("ma3", req.at("/library/mediaAgentName").asText());
        assertEquals(1, req.at("/libNewProp/enabledMP").asInt());
        // The values 2 and 1001 come from no form field; the handler sets them on every update.
        assertEquals(2, req.at("/libNewProp/preventDataBlockReferences").asInt());
        assertEquals(1001, req.at("/libNewProp/numOfWritersForMountpath").asInt());
    }

    @Test
    void deletesMountPathsNormallyOrForced() {
        answer(LIB, LIB_RESP);
        call("POST", "delMountPath.do", "mountPath", "/mp", "libraryName", "L", "mountPathId", "6");
        JsonNode req = lib(0);
        // A normal mount path delete is expected as opType 16 with the deconfig flag and no
        // isConfigRequired.
        assertEquals(16, req.at("/library/opType").asInt());
        assertEquals(6, req.at("/library/mountPathId").asInt());
        assertEquals(1, req.get("isDeconfigLibrary").asInt());
        assertFalse(req.has("isConfigRequired"));

        // forced=1 switches to opType 1024 and adds libraryId and isRequestFromGUI.
        call("POST", "forceDelMountPath.do", "libraryName", "L", "mountPathId", "6", "forced", "1", "libraryId", "9");
        req = lib(1);
        assertEquals(1024, req.at("/library/opType").asInt());
        assertEquals(9, req.at("/library/libraryId").asInt());
        assertEquals(1, req.get("isRequestFromGUI").asInt());
        assertEquals(1, req.get("isDeconfigLibrary").asInt());
        // forced=2 falls back to the normal opType 16, with no GUI flag.
        call("POST", "forceDelMountPath.do", "libraryName", "L", "forced", "2", "libraryId", "9");
        assertEquals(16, lib(2).at("/library/opType").asInt());
        assertFalse(lib(2).has("isRequestFromGUI"));
        // With this system property set, forced=1 still sends opType 1024 but without
        // isRequestFromGUI; the finally block clears it so later tests see the default.
        System.setProperty("cv.disallowForceDeleteMountPath", "true");
        try {
            call("POST", "forceDelMountPath.do", "libraryName", "L", "forced", "1", "libraryId", "9");
        } finally {
            System.clearProperty("cv.disallowForceDeleteMountPath");
        }
        assertEquals(1024, lib(3).at("/library/opType").asInt());
        assertFalse(lib(3).has("isRequestFromGUI"));

        String allowed = "GET /MountPath/6/IsMountPathDeletionAllowed";
        answer(allowed, "{\"GenericResp\":{\"errorCode\":0}}");
        assertEquals("{\"errorCode\":0}", call("GET", "isDeleteMountPathAllowed.do", "mountPathId", "6").body());
        // No reply is registered for mount path 7, so the handler is expected to return 500 with
        // errorCode -1.
        Reply failed = call("GET", "isDeleteMountPathAllowed.do", "mountPathId", "7");
        assertEquals(500, failed.status());
        assertEquals(-1, failed.json().get("errorCode").asInt());
    }

    @Test
    void deletesRenamesAndUpdatesLibraries() {
        answer(LIB, LIB_RESP);
        // A type-3 library delete is expected as opType 2 with the deconfig flag.
        call("POST", "delLibrary.do", "libraryName", "L", "libraryId", "9", "libraryType", "3");
        assertEquals(2, lib(0).at("/library/opType").asInt());
        assertEquals(1, lib(0).get("isDeconfigLibrary").asInt());
        assertFalse(lib(0).has("isConfigRequired"));
        // Type 9 instead expects isConfigRequired, keeps the libraryType, and has no deconfig
        // flag.
        call("POST", "delLibrary.do", "libraryName", "L", "libraryId", "9", "libraryType", "9");
        assertFalse(lib(1).has("isDeconfigLibrary"));
        assertEquals(1, lib(1).get("isConfigRequired").asInt());
        assertEquals(9, lib(1).at("/library/libraryType").asInt());

        answer("GET /Library/9/MountPath", MA7);
        // A rename first reads mount paths to find the agent (call 2), so the configure request is
        // call 3 and carries agent 7.
        assertEquals(200, call("POST", "renameDiskOrCloudOrTapeLibrary.do", "newLibraryName", "N", "libraryId", "9").status());
        JsonNode req = lib(3);
        assertEquals(32, req.at("/library/opType").asInt());
        assertEquals(9, req.at("/library/libraryId").asInt());
        assertEquals(7, req.at("/library/mediaAgentId").asInt());
        // The new name goes only into libNewProp, never into library.libraryName.
        assertTrue(req.at("/library/libraryName").isMissingNode());
        assertEquals("{\"libraryName\":\"N\"}", req.get("libNewProp").toString());
        assertEquals(1, req.get("isConfigRequired").asInt());

        answer(LIB, "{\"ConfigureStorageLibraryResp\":{\"library\":{\"libraryId\":9,\"libraryName\":\"L\"}}}");
        // The req form field is raw request JSON forwarded as-is; the body returned is the inner
        // library object from the reply.
        JsonNode body = call("POST", "updateLibrary.do", "req", "{\"library\":{\"libraryId\":9,\"opType\":8},\"isRequestFromGUI\":1}").json();
        assertEquals("L", body.get("libraryName").asText());
        assertEquals(9, body.get("libraryId").asInt());
        req = lib(4);
        assertEquals(8, req.at("/library/opType").asInt());
        assertEquals(1, req.get("isRequestFromGUI").asInt());
    }

    @Test
    void readsLibrariesAgentsAndDeviceInfo() {
        answer("GET /Library?libraryType=DISK", "{\"GetLibraryListWCResp\":{\"libraryList\":"
                + "[{\"libraryVendorId\":53},{\"libraryVendorId\":7,\"library\":{\"libraryId\":2,\"libraryName\":\"L2\"}},{\"libraryVendorId\":20}]}}");
        // Of the three libraries, only the one with vendor id 7 is returned; the ones with 53 and
        // 20 are dropped.
        assertEquals("[{\"libraryVendorId\":7,\"library\":{\"libraryId\":2,\"libraryName\":\"L2\"}}]",
                call("GET", "getAllLibraries.do", "libraryType", "DISK").body());

        answer("GET /Library/9", "{\"GetLibraryInfoWCResp\":{\"libraryInfo\":{\"libraryType\":3}}}");
        // The response is unwrapped to libraryInfo, so the body's top level holds libraryType.
        assertEquals(3, call("GET", "getLibraryDetails.do", "libraryId", "9").json().get("libraryType").asInt());
        String list = "[{\"mediaAgent\":{\"id\":2,\"name\":\"ma2\"}},{\"mediaAgent\":{\"id\":3,\"name\":\"ma3\"}}]";
        String agents = "{\"GetMediaAgentListWCResp\":{\"mediaAgentList\":" + list + "}}";
        answer("GET /MediaAgentForSharingMountPath?MountPathId=6", agents);
        // Both agent endpoints return only the mediaAgentList array; they differ only in the
        // backend route and its query parameter.
        assertEquals(list, call("GET", "getMAListToShareMountPath.do", "mountPathId", "6").body());
        answer("GET /MediaAgentForLibrary?LibraryId=9", agents);
        assertEquals(list, call("GET", "getMAListForLibrary.do", "libraryId", "9").body());
        String device = "{\"mountPathName\":\"/mp\",\"deviceList\":[{\"deviceId\":4}]}";
        answer("GET /DriveController?MountPathId=6", "{\"GetDeviceInfoForMPWCResp\":{\"mountPathInfo\":" + device + "}}");
        // The device endpoint returns the mountPathInfo object with the wrapper removed.
        assertEquals(device, call("GET", "getDeviceInfoForMountPath.do", "mountPathId", "6").body());
    }

    @Test
    void findsFirstUsableDrivePool() {
        // Each pool of drive 4 has a zero in one of its two ids; drive 5's first pool has both
        // nonzero.
        answer("GET /DrivePool?DriveId=4", "{\"GetDriveInfoWCResp\":{\"driveInfo\":{\"driveId\":4,\"drivePoolList\":"
                + "[{\"mediaAgentId\":2,\"drivePoolId\":0},{\"mediaAgentId\":0,\"drivePoolId\":3}]}}}");
        answer("GET /DrivePool?DriveId=5", "{\"GetDriveInfoWCResp\":{\"driveInfo\":{\"drivePoolList\":"
                + "[{\"mediaAgentId\":2,\"drivePoolId\":8},{\"mediaAgentId\":3,\"drivePoolId\":9}]}}}");
        // getDrivePoolInfo returns the driveInfo object as is, with both pools and no filtering.
        JsonNode drive = call("GET", "getDrivePoolInfo.do", "driveId", "4").json();
        assertEquals(4, drive.get("driveId").asInt());
        assertEquals(2, drive.get("drivePoolList").size());

        answer("GET /Library/9", "{\"GetLibraryInfoWCResp\":{\"libraryInfo\":{\"driveList\":[{\"driveId\":4},{\"driveId\":5}]}}}");
        // The library lists drives 4 then 5. Every pool on drive 4 has a zero id, so the first one
        // accepted is drive 5's first pool, {2,8}.
        assertEquals("{\"mediaAgentId\":2,\"drivePoolId\":8}", call("GET", "getLibraryDrivePoolDetails.do", "libraryId", "9").body());
        answer("GET /Library/9", "{\"GetLibraryInfoWCResp\":{\"libraryInfo\":{\"driveList\":[{\"driveId\":4}]}}}");
        // With only drive 4, no pool is accepted and the body is an empty object.
        assertEquals("{}", call("GET", "getLibraryDrivePoolDetails.do", "libraryId", "9").body());
    }

    @Test
    void libraryDetailsSumMountPathSpace() throws Exception {
        // Two mount paths: capacity 100+50=150, free 60+5=65 and used 40+45=85, which are the sums
        // asserted below.
        List<MountPathInfo> paths = CVCoreUtil.MAPPER.readValue("[{\"capacityMB\":100,\"freeSpaceMB\":60,\"usedSpaceMB\":40},"
                + "{\"capacityMB\":50,\"freeSpaceMB\":5,\"usedSpaceMB\":45}]", new TypeReference<List<MountPathInfo>>() { });
        LibraryDetails details = new LibraryDetails(paths);
        assertEquals(150L, details.getCapacityMB());
        assertEquals(65L, details.getFreeSpaceMB());
        assertEquals(85L, details.getUsedSpaceMB());
        // A null list is expected to give zeros instead of throwing.
        LibraryDetails none = new LibraryDetails(null);
        assertEquals(0L, none.getCapacityMB() + none.getFreeSpaceMB() + none.getUsedSpaceMB());
    }
}
