package telnerex.web.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import telnerex.web.WebTest;

import org.junit.jupiter.api.Test;

class ResourcePoolControllerTest extends WebTest {

    /**
     * A pool that is both sent to the add and update URLs and nested in the details answer; the
     * test expects it back field for field, exchange part included.
     */
    private static final String POOL = "{\"resourcePool\":{\"resourcePoolId\":7,\"resourcePoolName\":\"rp\",\"appType\":2},"
            + "\"exchange\":{\"indexServer\":{\"clientId\":4}}}";

    @Test
    void listsPoolsAndReadsDetails() {
        // The console's body must be the answer's inner object, without the
        // GetResourcePoolListResp root and in the same property order.
        String pools = "{\"error\":{\"errorCode\":0},\"resourcePools\":[{\"resourcePoolId\":1},{\"resourcePoolId\":2}]}";
        answer("GET /ResourcePools", "{\"GetResourcePoolListResp\":" + pools + "}");
        assertEquals(pools, call("GET", "resourcePoolList.do").body());
        String details = "{\"error\":{\"errorCode\":0},\"resourcePool\":" + POOL + "}";
        answer("GET /ResourcePool/12", "{\"GetResourcePoolDetailsResp\":" + details + "}");
        assertEquals(details, call("GET", "getResourcePoolDetails.do", "resourcePoolId", "12").body());
        // Index 1 is the second forwarded request, the details read: the resourcePoolId parameter
        // 12 becomes the path segment.
        assertEquals("/ResourcePool/12", journal().get(1).get("path").asText());
    }

    @Test
    void listAndDetailsFailOnlyOnErrorCodeWithMessage() {
        // An errorCode of 3 with no errorMessage is not a failure: the reply is normal and the
        // code is read from its body.
        answer("GET /ResourcePools", "{\"GetResourcePoolListResp\":{\"error\":{\"errorCode\":3}}}");
        assertEquals(3, call("GET", "resourcePoolList.do").json().at("/error/errorCode").asInt());
        answer("GET /ResourcePools", "{\"GetResourcePoolListResp\":{\"error\":{\"errorCode\":3,\"errorMessage\":\"bad\"}}}");
        // With an errorMessage the same code becomes an HTTP 500 whose body holds errorCode and
        // errorMessage at its top level.
        Reply failed = call("GET", "resourcePoolList.do");
        assertEquals(500, failed.status());
        assertEquals(3, failed.json().get("errorCode").asInt());
        assertEquals("bad", failed.json().get("errorMessage").asText());
        answer("GET /ResourcePool/12", "{\"GetResourcePoolDetailsResp\":{\"error\":{\"errorCode\":3,\"errorMessage\":\"bad\"}}}");
        failed = call("GET", "getResourcePoolDetails.do", "resourcePoolId", "12");
        assertEquals(500, failed.status());
        assertEquals(3, failed.json().get("errorCode").asInt());
    }

    @Test
    void addsUpdatesAndDeletesPool() {
        String done = "{\"resourcePool\":{\"resourcePoolId\":7},\"error\":{\"errorCode\":0}}";
        answer("POST /ResourcePool", "{\"CreateResourcePoolResp\":" + done + "}");
        answer("PUT /ResourcePool/7", "{\"UpdateResourcePoolResp\":" + done + "}");
        answer("DELETE /ResourcePool/7", "{\"DeleteResourcePoolResp\":" + done + "}");
        // The pool goes in as the resourcePoolInfo parameter, and each change replies with the
        // server's inner object unchanged.
        assertEquals(done, call("POST", "addResourcePool.do", "resourcePoolInfo", POOL).body());
        assertEquals(done, call("POST", "updateResourcePool.do", "resourcePoolInfo", POOL).body());
        assertEquals(done, call("DELETE", "deleteResourcePool.do", "resourcePoolId", "7").body());
        // Journal entries 0 and 1 are the create and update; the pool must sit under resourcePool
        // below the root named after the request class.
        assertEquals(parse(POOL), sent(0).at("/CreateResourcePoolReq/resourcePool"));
        assertEquals(parse(POOL), sent(1).at("/UpdateResourcePoolReq/resourcePool"));
        assertEquals("DELETE", journal().get(2).get("method").asText());
    }

    @Test
    void changesGiveNullOnAnotherRoot() {
        // The root here is GenericResp, not the create, update or delete response; the test still
        // expects each call to succeed with the JSON literal null as body.
        String other = "{\"GenericResp\":{}}";
        answer("POST /ResourcePool", other);
        answer("PUT /ResourcePool/7", other);
        answer("DELETE /ResourcePool/7", other);
        assertEquals("null", call("POST", "addResourcePool.do", "resourcePoolInfo", POOL).body());
        assertEquals("null", call("POST", "updateResourcePool.do", "resourcePoolInfo", POOL).body());
        Reply deleted = call("DELETE", "deleteResourcePool.do", "resourcePoolId", "7");
        assertEquals(200, deleted.status());
        assertEquals("null", deleted.body());
    }

    @Test
    void appTypesLeaveOutGeneric() {
        // One pair, label Exchange and value EXCHANGE, is expected, written with the field names
        // of EnumLabelValuePair.
        assertEquals("[{\"label\":\"Exchange\",\"value\":\"EXCHANGE\"}]", call("GET", "getResourcePoolAppType.do").body());
    }

    @Test
    void listsIndexServerAndExchangeNodes() {
        // Each entity's entityInfo id and name must come out as clientId and clientName.
        answer("GET /IndexServerNodes", "{\"GenericEntityResp\":{\"response\":[{\"entityInfo\":{\"id\":4,\"name\":\"n4\"}}]}}");
        assertEquals("[{\"clientId\":4,\"clientName\":\"n4\"}]", call("GET", "getIndexServerNodes.do").body());
        // Of a member server's client only clientId and clientName are kept; displayName is
        // dropped.
        answer("GET /MemberServers", "{\"GetMemberServersResp\":{\"memberServers\":[{\"client\":{\"clientId\":1,\"clientName\":\"a\",\"displayName\":\"d\"}}]}}");
        assertEquals("[{\"clientId\":1,\"clientName\":\"a\"}]", call("GET", "getDataAccessNodesForExchange.do").body());
    }
}
