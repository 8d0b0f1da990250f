package telnerex.web.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import telnerex.web.WebTest;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class DispatcherServletTest extends WebTest {

    @Test
    void unmappedUrlWrongMethodAndMissingParameterAreRefused() {
        assertEquals(404, call("GET", "noSuchPage.do").status());
        // StorageHandler's public methods without a mapping are Java calls only.
        assertEquals(404, call("GET", "getRetentionPeriod.do").status());
        // lockUnlockConfiguration.do answers only POST, so GET gives 405 even with its parameter
        // present.
        assertEquals(405, call("GET", "lockUnlockConfiguration.do", "lockUnlockConfig", "1").status());
        // Without libraryType the call fails with 400, and the body names that parameter.
        Reply missing = call("GET", "getAllLibraries.do");
        assertEquals(400, missing.status());
        assertTrue(missing.body().contains("libraryType"), missing.body());
        // A value that does not parse as a number is a 400, not a 500.
        assertEquals(400, call("GET", "rpStore.do", "libraryId", "x").status());
        // The empty journal shows every refusal above happened inside the console.
        assertEquals(0, journal().size());
    }

    @Test
    void serverErrorBecomes500WithCodeAndMessage() {
        // Nothing is stored, so the stand-in answers 404 and the handler's call fails.
        Reply reply = call("POST", "lockUnlockConfiguration.do", "lockUnlockConfig", "1");
        assertEquals(500, reply.status());
        assertEquals(404, reply.json().get("errorCode").asInt());
        assertTrue(reply.json().get("errorMessage").asText().contains("POST /LockMMConfiguration"));
    }

    @Test
    void serverUrlIsTrimmedAndItsSpacesEncoded() {
        answer("POST /DriveOperations", "{\"GenericResp\":{\"errorCode\":3}}");
        // The service posts to "/DriveOperations " with a trailing space.
        Reply reply = call("POST", "unloadDrive.do", "driveId", "4");
        assertEquals(200, reply.status(), reply.body());
        assertEquals(3, reply.json().get("errorCode").asInt());
        // The key ends with the request's root name, so only a body rooted at MMSMDeleteArrayReq
        // matches.
        answer("POST /qcommand/qoperation execute MMSMDeleteArrayReq", "{\"GenericResp\":{}}");
        assertEquals(200, call("POST", "deleteArray.do", "controlId", "9").status());
        // Index 1 because the unloadDrive call is entry 0; the recorded path keeps its space.
        JsonNode request = journal().get(1);
        assertEquals("/qcommand/qoperation execute", request.get("path").asText());
        assertEquals(9, parse(request.get("body").asText()).at("/MMSMDeleteArrayReq/array/id").asInt());
    }

    @Test
    void answerWithAnUnexpectedRootFails() {
        // This GET answer never matches a POST, so only the SomethingElse answer is read, and its
        // wrong root gives 500.
        answer("GET /LockMMConfiguration", "{}");
        answer("POST /LockMMConfiguration", "{\"SomethingElse\":{}}");
        assertEquals(500, call("POST", "lockUnlockConfiguration.do", "lockUnlockConfig", "1").status());
    }
}
