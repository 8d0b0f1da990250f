package telnerex.web.storage.LD;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import telnerex.web.WebTest;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class DriveAndStoreTest extends WebTest {

    /**
     * Generic success answer with errorCode 0, reused by calls whose answer root is GenericResp.
     */
    private static final String OK = "{\"GenericResp\":{\"errorCode\":0}}";

    /** Stores the answer, calls the URL, expects 200 and returns the reply's JSON. */
    private static JsonNode ok(String key, String json, String method, String url, String... params) {
        answer(key, json);
        Reply reply = call(method, url, params);
        // The URL and body go into the failure message to show which call failed.
        assertEquals(200, reply.status(), url + " " + reply.body());
        // A body of the JSON literal null parses to a NullNode, which callers test with isNull.
        return reply.json();
    }

    @Test
    void updatesTapeLibraryAndDrivePropertiesWithMinusOneForUnchangedField() {
        // Stored first so the drive cases in the loop find an answer; the library cases use the
        // one stored next.
        answer("POST /DriveProperties", OK);
        JsonNode reply = ok("POST /TapeLibraryProperties", OK, "POST", "updateTapeLibrayDetails.do", "id", "3", "status", "2", "name", "L2");
        assertEquals(0, reply.get("errorCode").asInt());
        // The id became libraryEntity.libraryId and the name newLibraryName; attribute is not
        // being changed, so it is -1.
        assertEquals(parse("{\"libraryEntity\":{\"libraryId\":3},\"status\":2,\"newLibraryName\":\"L2\",\"attribute\":-1}"),
                sent(0).at("/SetTapeLibraryPropertiesRequest/tapeProperties"));

        // Each case is URL, parameter set to 1, expected status, expected attribute: status
        // updates keep attribute at -1, while maintenance and read-only updates put the value in
        // attribute and -1 in status.
        String[][] cases = {{"updateTapeLibraryStatus.do", "status", "1", "-1"}, {"updateMaintenanceMode.do", "attribute", "-1", "1"},
                {"updateDriveStatus.do", "status", "1", "-1"}, {"updateDriveMaintenanceMode.do", "attribute", "-1", "1"},
                {"updateDriveMarkForReadOnly.do", "attribute", "-1", "1"}};
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            // A URL containing Drive takes driveId and a SetDrivePropertiesRequest; the others
            // take libraryId and the library request.
            boolean drive = c[0].contains("Drive");
            assertEquals(200, call("POST", c[0], drive ? "driveId" : "libraryId", "9", c[1], "1").status(), c[0]);
            // i + 1 because request 0 is the details update made before the loop.
            JsonNode props = sent(i + 1).at(drive ? "/SetDrivePropertiesRequest/driveProperties" : "/SetTapeLibraryPropertiesRequest/tapeProperties");
            assertEquals(9, props.at(drive ? "/driveEntity/driveId" : "/libraryEntity/libraryId").asInt(), c[0]);
            assertEquals(c[2], props.get("status").asText(), c[0]);
            assertEquals(c[3], props.get("attribute").asText(), c[0]);
        }
    }

    @Test
    void runsDriveAndLibraryOperations() {
        String drives = "POST /DriveOperations";
        String media = "{\"mediaList\":[{\"mediaId\":5,\"barcode\":\"B5\"}]}";
        // A GET on the console still posts to DriveOperations with GET_MEDIA_INFO_VALIDATE_DRIVE,
        // and replies with the media list content.
        assertEquals(parse(media), ok(drives, "{\"GetInfoForValidateDriveResponse\":" + media + "}", "GET", "getValidateDriveInfo.do", "driveId", "5"));
        assertEquals(parse("{\"DriveOperationRequest\":{\"driveOperationType\":\"GET_MEDIA_INFO_VALIDATE_DRIVE\",\"driveId\":5}}"), sent(0));
        // A GenericResp answer in place of the validate response yields a null reply.
        assertTrue(ok(drives, OK, "GET", "getValidateDriveInfo.do", "driveId", "5").isNull());
        String[] ops = {"unloadDrive", "UNLOAD_DRIVE", "resetDrive", "RESET_DRIVE", "replaceDrive", "REPLACE_DRIVE"};
        for (int i = 0; i < ops.length; i += 2) {
            assertEquals(0, ok(drives, OK, "POST", ops[i] + ".do", "driveId", "6").get("errorCode").asInt());
            // Requests 0 and 1 are the validate calls, so the three operations land at 2, 3 and 4:
            // i = 0, 2, 4 gives 2 + i / 2.
            assertEquals(parse("{\"DriveOperationRequest\":{\"driveOperationType\":\"" + ops[i + 1] + "\",\"driveId\":6}}"), sent(2 + i / 2));
        }

        String libraries = "POST /LibraryOperations";
        assertEquals(0, ok(libraries, OK, "POST", "resetLibrary.do", "libraryId", "7").get("errorCode").asInt());
        // resetLibrary is operation type 1; request 5 follows the five drive calls.
        assertEquals(parse("{\"LibraryOperationRequest\":{\"libraryId\":7,\"libraryOperationType\":1}}"), sent(5));
        // Fetching the export media list is type 2, and a GenericResp answer gives null.
        assertTrue(ok(libraries, OK, "POST", "exportLibraryGetMediaList.do", "libraryId", "7").isNull());
        assertEquals(2, sent(6).at("/LibraryOperationRequest/libraryOperationType").asInt());
        ok(libraries, OK, "POST", "exportLibraryInfo.do", "libraryId", "7", "exportOptions", "{\"exportType\":1}");
        // Exporting is type 3, with exportOptions parsed from its parameter into an object.
        assertEquals(parse("{\"LibraryOperationRequest\":{\"libraryId\":7,\"libraryOperationType\":3,\"exportOptions\":{\"exportType\":1}}}"), sent(7));
        assertEquals(parse(media), ok(libraries, "{\"LibraryOperationResponse\":" + media + "}", "POST", "exportLibraryGetMediaList.do", "libraryId", "7"));
    }

    @Test
    void cleansAndValidatesDriveThroughImmediateAdminTask() {
        String task = "POST /CreateTask";
        String job = "{\"CreateTaskResp\":{\"jobIds\":[\"123\"]}}";
        // The job id arrives as the string "123" and is returned as the number 123.
        assertEquals(123, ok(task, job, "POST", "cleanDrive.do", "driveId", "2", "libraryId", "3", "libraryName", "lib").asInt());
        // cleanDrive builds an immediate admin task with one DRIVE_CLEANING subtask naming the
        // drive and its library.
        assertEquals(parse("{\"task\":{\"taskType\":\"IMMEDIATE\"},\"subTasks\":[{\"subTask\":{\"operationType\":\"DRIVE_CLEANING\","
                + "\"subTaskType\":\"ADMIN\"},\"options\":{\"adminOpts\":{\"libraryOption\":{\"operation\":\"MM_LIBARAY_SCHEDULED_DRIVE_CLEANING\","
                + "\"driveIds\":[{\"driveId\":2}],\"library\":{\"libraryId\":3,\"libraryName\":\"lib\"}}}}}]}"), sent(0).at("/CreateTaskReq/taskInfo"));

        String[] validate = {"mediaAgentId", "4", "mediaAgentName", "ma", "drivePoolId", "8", "mediaId", "5", "mediaSideId", "6",
                "volumeBlockSize", "64", "driveId", "2", "numberOfChunks", "3", "chunkSize", "64", "fileMarkerToStart", "9",
                "chunksTillEnd", "true", "libraryId", "3", "libraryName", "lib"};
        // validate.do takes all these parameters; chunksTillEnd is a boolean.
        assertEquals(123, ok(task, job, "POST", "validate.do", validate).asInt());
        JsonNode info = sent(1).at("/CreateTaskReq/taskInfo");
        assertEquals("IMMEDIATE", info.at("/task/taskType").asText());
        assertEquals(parse("{\"operationType\":\"DRIVE_VALIDATION\",\"subTaskType\":\"ADMIN\"}"), info.at("/subTasks/0/subTask"));
        // chunkSize 64 goes out as 65536 (64 × 1024), while volumeBlockSize 64 is sent as given;
        // mediaId and mediaSideId are wrapped in their own objects.
        assertEquals(parse("{\"operation\":\"MM_LIBRARY_EXHAUSTIVE_DRIVE_VALIDATION\",\"driveIds\":[{\"driveId\":2}],"
                + "\"library\":{\"libraryId\":3,\"libraryName\":\"lib\"},\"media\":[{\"mediaId\":5}],\"mediaAgent\":{\"mediaAgentId\":4,"
                + "\"mediaAgentName\":\"ma\"},\"validateDrive\":{\"drivePool\":{\"drivePoolId\":8},\"mediaSide\":{\"mediaSideId\":6},\"chunkSize\":65536,\"chunksTillEnd\":true,"
                + "\"fileMarkerToStart\":9,\"numberOfChunks\":3,\"volumeBlockSize\":64}}"), info.at("/subTasks/0/options/adminOpts/libraryOption"));
    }

    @Test
    void driveTaskNeedsExactlyOneJobIdAndNoErrorAnswer() {
        String[] clean = {"driveId", "2", "libraryId", "3", "libraryName", "lib"};
        // An empty jobIds list is rejected with 500 and the message Invalid job ID: null.
        answer("POST /CreateTask", "{\"CreateTaskResp\":{\"jobIds\":[]}}");
        Reply none = call("POST", "cleanDrive.do", clean);
        assertEquals(500, none.status());
        assertEquals("Invalid job ID: null", none.json().get("errorMessage").asText());
        // Two job ids fail the same way, so exactly one is required.
        answer("POST /CreateTask", "{\"CreateTaskResp\":{\"jobIds\":[\"1\",\"2\"]}}");
        assertEquals("Invalid job ID: null", call("POST", "cleanDrive.do", clean).json().get("errorMessage").asText());

        // A GenericResp error answer is reported with a prefix naming the operation, then the code
        // and message.
        answer("POST /CreateTask", "{\"GenericResp\":{\"errorCode\":5,\"errorMessage\":\"x\"}}");
        Reply failed = call("POST", "cleanDrive.do", clean);
        assertEquals(500, failed.status());
        assertEquals("Clean Drive request failed: errorCode=5, errorMessage=x", failed.json().get("errorMessage").asText());
        // validate.do fails in the same format under its own prefix.
        Reply invalid = call("POST", "validate.do", "mediaAgentId", "4", "mediaAgentName", "ma", "drivePoolId", "8", "mediaId", "5",
                "mediaSideId", "6", "volumeBlockSize", "64", "driveId", "2", "numberOfChunks", "3", "chunkSize", "64",
                "fileMarkerToStart", "1", "chunksTillEnd", "false", "libraryId", "3", "libraryName", "lib");
        assertEquals(500, invalid.status());
        assertEquals("Validate Drive request failed: errorCode=5, errorMessage=x", invalid.json().get("errorMessage").asText());
    }

    @Test
    void updatesMediaAgentPropertiesAndDeletesMediaAgent() {
        answer("PUT /V2/MediaAgents/4", "{\"SetMediaAgentPropertiesResp\":{\"response\":{\"errorCode\":0}}}");
        // Each case is URL, JSON pointer into mediaAgentInfo, expected text at that pointer, then
        // the URL's own parameter pairs.
        String[][] cases = {
                {"updateMAMaintenanceMode.do", "/mediaAgentProps/markMAOfflineForMaintenance", "true", "toggleMaintenanceMode", "true", "enableTime", "{\"time\":1700000000}"},
                {"updateMADataTransferMode.do", "/mediaAgentProps/optimizeForConcurrentLANBackups", "true", "optimizeForLANBackups", "true",
                        "maxNumOfParallelDataTransferOperations", "25"},
                {"updateMAGeneralProperties.do", "/description", "a b!", "description", "a+b%21"},
                {"updateMADetailedProperties.do", "/mediaAgentProps/maxNumOfParallelDataTransferOperations", "30",
                        "maxNumOfParallelDataTransferOperations", "30"},
                {"updateMAStatus.do", "/mediaAgentProps/enableMA", "true", "enableMA", "true"},
                {"updateMARansomWareStatus.do", "/mediaAgentProps/isRansomwareProtected", "true", "enableMARansomWare", "true"},
                {"updateIndexProperties.do", "/mediaAgentProps/indexLogsCacheInfo/logsCachePath/path", "/logs", "indexDirectoryPath", "/idx",
                        "indexLogsCacheInfo", "{\"isEnabled\":true,\"logsCachePath\":{\"path\":\"/logs\"}}"}};
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            // The four fixed parameters plus c.length - 3 case values give c.length + 1 entries; a
            // 5-element case gives 6.
            String[] params = new String[c.length + 1];
            System.arraycopy(new String[] {"mediaAgentId", "4", "mediaAgentName", "ma"}, 0, params, 0, 4);
            System.arraycopy(c, 3, params, 4, c.length - 3);
            Reply reply = call("POST", c[0], params);
            // Every case PUTs to /V2/MediaAgents/4, and the reply is the content of
            // SetMediaAgentPropertiesResp.
            assertEquals("{\"response\":{\"errorCode\":0}}", reply.body(), c[0]);
            JsonNode info = sent(i).at("/SetMediaAgentPropertiesReq/mediaAgentInfo");
            // Every request identifies the agent by mediaAgentId and mediaAgentName.
            assertEquals(parse("{\"mediaAgentId\":4,\"mediaAgentName\":\"ma\"}"), info.get("mediaAgent"), c[0]);
            // For the description case, a+b%21 reaches the handler as sent and is decoded once
            // more there to a b!.
            assertEquals(c[2], info.at(c[1]).asText(), c[0]);
        }
        JsonNode maintenance = sent(0).at("/SetMediaAgentPropertiesReq/mediaAgentInfo/mediaAgentProps");
        // enableTime becomes enableMAAtDateTime, and no delay field is sent.
        assertEquals(parse("{\"time\":1700000000}"), maintenance.get("enableMAAtDateTime"));
        assertTrue(maintenance.get("enableMAAfterDelay") == null);
        // The ransomware update sends only isRansomwareProtected.
        assertEquals(parse("{\"isRansomwareProtected\":true}"), sent(5).at("/SetMediaAgentPropertiesReq/mediaAgentInfo/mediaAgentProps"));
        assertEquals(25, sent(1).at("/SetMediaAgentPropertiesReq/mediaAgentInfo/mediaAgentProps/maxNumOfParallelDataTransferOperations").asInt());
        JsonNode index = sent(6).at("/SetMediaAgentPropertiesReq/mediaAgentInfo/mediaAgentProps");
        // indexDirectoryPath goes out as indexDirectory.path beside the parsed indexLogsCacheInfo.
        assertEquals("/idx", index.at("/indexDirectory/path").asText());
        assertTrue(index.at("/indexLogsCacheInfo/isEnabled").asBoolean());

        // Deleting a media agent asks for forceDelete=true.
        String delete = "DELETE /MediaAgent/4?forceDelete=true";
        answer(delete, "{\"GenericResp\":{}}");
        assertEquals(200, call("DELETE", "delMediaAgent.do", "mediaAgentId", "4").status());
        answer(delete, "{\"GenericResp\":{\"errorMessage\":\"in use\"}}");
        Reply failed = call("DELETE", "delMediaAgent.do", "mediaAgentId", "4");
        assertEquals(500, failed.status());
        // An errorMessage without errorCode still fails, reported with errorCode -1.
        assertEquals(parse("{\"errorCode\":-1,\"errorMessage\":\"in use\"}"), failed.json());
    }

    @Test
    void addsReadsAndDeletesNetworkStores() {
        String store = "{\"clientInfo\":{\"clientType\":18},\"entity\":{\"clientName\":\"store1\"}}";
        // createClientReq is sent verbatim under CreatePseudoClientRequest, and the reply is the
        // new clientId.
        assertEquals(42, ok("POST /pseudoClient", "{\"CreatePseudoClientResponse\":{\"response\":{\"entity\":{\"clientId\":42}}}}",
                "POST", "addNetworkStore.do", "createClientReq", store).asInt());
        assertEquals(parse("{\"CreatePseudoClientRequest\":" + store + "}"), sent(0));
        answer("POST /pseudoClient", "{\"CreatePseudoClientResponse\":{\"response\":{\"errorCode\":7,\"errorString\":\"dup\"}}}");
        // An errorCode and errorString in the response come back as errorCode and errorMessage.
        assertEquals(parse("{\"errorCode\":7,\"errorMessage\":\"dup\"}"), call("POST", "addNetworkStore.do", "createClientReq", "{}").json());

        answer("POST /Client/License/Release", "{\"GenericResp\":{}}");
        answer("DELETE /Client/42", "{\"DeleteClientResponse\":{\"response\":[{\"errorCode\":0}]}}");
        // Deleting a store first releases its license and then deletes the client, as journal
        // entries 2 and 3 show.
        assertEquals(200, call("DELETE", "deleteStore.do", "clientId", "42").status());
        JsonNode journal = journal();
        assertEquals("POST /Client/License/Release", journal.get(2).get("method").asText() + " " + journal.get(2).get("path").asText());
        assertEquals(parse("{\"ClientEntity\":{\"clientId\":42}}"), sent(2));
        assertEquals("DELETE /Client/42", journal.get(3).get("method").asText() + " " + journal.get(3).get("path").asText());
        // A nonzero errorCode in the first element of response fails the delete with its
        // errorString.
        answer("DELETE /Client/42", "{\"DeleteClientResponse\":{\"response\":[{\"errorCode\":3,\"errorString\":\"busy\"}]}}");
        Reply failed = call("DELETE", "deleteStore.do", "clientId", "42");
        assertEquals(500, failed.status());
        assertEquals("busy", failed.json().get("errorMessage").asText());

        // Each NFS read returns the content of its answer; the shares and cache reads put
        // mediaAgentId in the query.
        assertEquals("[{\"shareName\":\"s1\"}]", ok("GET /NFSObjectStores/Shares?mediaAgentId=4", "{\"GetNFSShareResp\":{\"nfsShares\":[{\"shareName\":\"s1\"}]}}",
                "GET", "getNfsStoreInfo.do", "mediaAgentId", "4").toString());
        assertEquals(1, ok("GET /NFSObjectStores/NFSIndexServers", "{\"EdgeDriveIndexServerDiscoverResp\":{\"indexServers\":[{\"clientId\":1}]}}",
                "GET", "getNFSIndexServer.do").at("/indexServers/0/clientId").asInt());
        assertEquals("{\"users\":[\"u1\"]}", ok("GET /NFSObjectStores/Users", "{\"GetEdgeDriveSystemUsersResp\":{\"users\":[\"u1\"]}}", "GET", "getUsers.do").toString());
        assertEquals(2, ok("GET /NFSObjectStores/NFSServers", "{\"EdgeDriveIndexServerDiscoverResp\":{\"indexServers\":[{\"clientId\":2}]}}",
                "GET", "getNFSServer.do").at("/indexServers/0/clientId").asInt());
        assertEquals("{\"cacheSizeMB\":512}", ok("GET /NFSObjectStores/Cache?mediaAgentId=4", "{\"GetNFSCacheInformationResp\":{\"cacheSizeMB\":512}}",
                "GET", "NFSObjectStoreCache.do", "mediaAgentId", "4").toString());
        ok("POST /NFSObjectStores/Cache?mediaAgentId=5", "{\"UpdateNFSCacheInformationResp\":{}}", "POST", "updateNfsCache.do",
                "cacheDirectory", "/c", "pruneHighWaterMark", "80", "mediaAgentId", "5");
        // Index 11 counts the failed delete's release and delete (4 and 5) and the five reads (6
        // to 10); mediaAgentId goes in both query and body.
        assertEquals(parse("{\"UpdateNFSCacheInformationReq\":{\"nfsCache\":{\"nfsServer\":{\"mediaAgentId\":5},\"cacheDirectory\":\"/c\","
                + "\"pruneHighWaterMark\":80}}}"), sent(11));
    }

    @Test
    void readsAndSetsPointInTimeViewsAndNfsSubclients() {
        String views = "{\"views\":[{\"name\":\"v1\"}]}";
        assertEquals(parse(views), ok("GET /NFSObjectStores/PointInTimeView?subClientId=9", "{\"GetPointInTimeViewsResponse\":" + views + "}",
                "GET", "getPointInTimeViews.do", "subClientId", "9"));
        assertEquals("{\"errorCode\":0}", ok("POST /NFSObjectStores/PointInTimeView", "{\"setPointInTimeViewsResponse\":{\"errorCode\":0}}",
                "POST", "setPointInTimeViews.do", "setpit", "{\"subClientId\":9}", "viewsXML", "#views>#view/>#/views>").toString());
        // Every # in viewsXML becomes <, and the result joins the setpit fields in one request.
        assertEquals(parse("{\"subClientId\":9,\"viewsXML\":\"<views><view/></views>\"}"), sent(1).get("setPointInTimeViewsRequest"));
        String subclient = "{\"GetSubClientPropertiesResponse\":{\"subClientProperties\":[{\"commonProperties\":{\"isDefaultSubclient\":true}}]}}";
        JsonNode expected = parse(subclient).get("GetSubClientPropertiesResponse");
        // The reply is the whole GetSubClientPropertiesResponse content, not just the first
        // subclient.
        assertEquals(expected, ok("GET /Subclient/9", subclient, "GET", "getNfsSubClientDetails.do", "subClientId", "9"));
        // nfsSCPolicyId is looked up as a subclient id.
        assertEquals(expected, ok("GET /Subclient/8", subclient, "GET", "getNfsSubClientPolicyDetails.do", "nfsSCPolicyId", "8"));
    }

    @Test
    void readsStoragePoliciesAndSubclientStorageDevice() {
        String policies = "{\"UserStoragePolicyMsg\":{\"policies\":[{\"storagePolicyId\":1,\"storagePolicyName\":\"sp1\"}]}}";
        JsonNode expected = parse(policies).get("UserStoragePolicyMsg");
        // getStoragePolicy asks for getAll and returns the wrapper; storagePoliciesList returns
        // only the policies array.
        assertEquals(expected, ok("GET /storagePolicy?getAll=true", policies, "GET", "getStoragePolicy.do"));
        assertEquals(expected.get("policies"), ok("GET /storagePolicy", policies, "GET", "storagePoliciesList.do"));
        String device = "{\"dataBackupStoragePolicy\":{\"storagePolicyId\":3,\"storagePolicyName\":\"sp3\"}}";
        // The storage device is taken from the first subclient's commonProperties.
        assertEquals(parse(device), ok("GET /Subclient/9", "{\"GetSubClientPropertiesResponse\":{\"subClientProperties\":[{\"commonProperties\":"
                + "{\"storageDevice\":" + device + "}}]}}", "GET", "getStorageDeviceDetails.do", "subclientId", "9"));
    }

    @Test
    void managesCloudVMPowerOfMediaAgent() {
        String power = "/MediaAgent/4/CloudVMPowerManagement";
        // An empty answer body yields an empty object, not an error.
        assertEquals("{}", ok("GET " + power, "", "GET", "GetCloudVMManagementInfoForMA.do", "mediaAgentId", "4").toString());
        assertEquals("{\"powerManagementInfo\":{\"delay\":5}}", ok("GET " + power, "{\"GetCloudVMManagementInfoResp\":{\"powerManagementInfo\":{\"delay\":5}}}",
                "GET", "GetCloudVMManagementInfoForMA.do", "mediaAgentId", "4").toString());
        // operationType goes into the path, and the console GET stays a GET to the server.
        assertEquals(0, ok("GET /MediaAgent/4/CloudVMPowerManagement/2", OK, "GET", "CloudVMPowerManagementOperation.do",
                "mediaAgentId", "4", "operationType", "2").get("errorCode").asInt());
        // The console POST becomes a PUT, with mediaAgentId sent as hostId.
        assertEquals(0, ok("PUT /MediaAgent/CloudVMPowerManagement", OK, "POST", "updatePowerManagementDetails.do",
                "mediaAgentId", "4", "powerManagementInfo", "{\"delay\":5}", "useMediaAgent", "true").get("errorCode").asInt());
        // Index 3 follows the two info reads and the power operation.
        assertEquals(parse("{\"SetCloudVMManagementInfoReq\":{\"hostId\":4,\"powerManagementInfo\":{\"delay\":5},\"useMediaAgent\":true}}"), sent(3));
    }
}
