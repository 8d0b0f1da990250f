package telnerex.web;

import telnerex.web.core.CVCoreUtil;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.BeforeEach;

import standin.ServerStandIn;

/**
 * Runs the console as web.xml joins it, in Jetty, against the server stand-in; both start once
 * for all tests. Java calls go through objects that the injector builds.
 */
public abstract class WebTest {

    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private static final String STAND_IN;
    private static final String CONSOLE;
    protected static final Injector INJECTOR;

    static {
        try {
            HttpServer standIn = ServerStandIn.start(0);
            STAND_IN = "http://127.0.0.1:" + standIn.getAddress().getPort() + "/";
            System.setProperty("cv.server.url", STAND_IN);
            Server server = new Server(0);
            WebAppContext context = new WebAppContext("src/main/webapp", "/");
            context.setParentLoaderPriority(true);
            server.setHandler(context);
            server.start();
            CONSOLE = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/";
            INJECTOR = Guice.createInjector();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public record Reply(int status, String body) {
        public JsonNode json() {
            return parse(body);
        }
    }

    @BeforeEach
    void forgetServer() {
        send("DELETE", STAND_IN + "standin", "", null);
    }

    /**
     * Stores the server's answer under "METHOD /path?query", optionally followed by the root name
     * of the request body.
     */
    protected static void answer(String key, String json) {
        send("PUT", STAND_IN + "standin/responses", json, key);
    }

    /**
     * Calls a .do URL of the console with the request parameters given as name, value pairs.
     */
    protected static Reply call(String method, String url, String... params) {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            query.append(i == 0 ? "?" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        return send(method, CONSOLE + url + query, "", null);
    }

    /**
     * The requests the server got: method, path, headers and body of each.
     */
    protected static JsonNode journal() {
        return parse(send("GET", STAND_IN + "standin/journal", "", null).body());
    }

    /**
     * The JSON body of the index-th request that the server got.
     */
    protected static JsonNode sent(int index) {
        return parse(journal().get(index).get("body").asText());
    }

    protected static JsonNode parse(String json) {
        try {
            return CVCoreUtil.MAPPER.readTree(json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Reply send(String method, String url, String body, String key) {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url))
                .method(method, HttpRequest.BodyPublishers.ofString(body));
        if (key != null) {
            request.header("Key", key);
        }
        try {
            HttpResponse<String> response = HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
            return new Reply(response.statusCode(), response.body());
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
