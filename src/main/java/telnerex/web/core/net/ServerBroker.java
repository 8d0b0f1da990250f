package telnerex.web.core.net;

import telnerex.web.config.CVConfig;
import telnerex.web.core.CVCoreUtil;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sends requests to the backup server's REST API. A message body goes out as JSON under its
 * class's simple name, {"MMSMGetArrayListReq":{…}}, and an answer comes back the same way: its
 * root name picks the response class among those the caller gives.
 */
@Singleton
public class ServerBroker {

    private final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    @Inject
    CVConfig cvConfig;

    /**
     * The answer as an object of responseType, or null for an empty answer.
     */
    public <T> T getResponse(RequestObject request, Class<T> responseType) {
        ServerResponse response = getServerResponse(request, responseType);
        return response == null ? null : responseType.cast(response.getResponse());
    }

    /**
     * The answer as an object of the class that its root names, or null for an empty answer. An
     * HTTP status of 400 or more, or a root naming none of the classes, throws ServerException with
     * the server's text.
     */
    public ServerResponse getServerResponse(RequestObject request, Class<?>... responseTypes) {
        String url = request.getUrl().trim();
        url = cvConfig.getServerUrl().replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "").replace(" ", "%20");
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url)).header("Accept", "application/json");
        request.getCustomHeaders().forEach(builder::header);
        try {
            HttpRequest.BodyPublisher body = HttpRequest.BodyPublishers.noBody();
            if (request.getBody() != null) {
                ObjectNode root = CVCoreUtil.MAPPER.createObjectNode();
                root.set(request.getBody().getClass().getSimpleName(), CVCoreUtil.MAPPER.valueToTree(request.getBody()));
                body = HttpRequest.BodyPublishers.ofString(CVCoreUtil.MAPPER.writeValueAsString(root));
                builder.header("Content-Type", "application/json");
            }
            HttpResponse<String> response = client.send(builder.method(request.getMethod(), body).build(),
                    HttpResponse.BodyHandlers.ofString());
            String text = response.body();
            if (response.statusCode() >= 400) {
                throw new ServerException(response.statusCode(), text, true);
            }
            if (text.isBlank()) {
                return null;
            }
            Iterator<Map.Entry<String, JsonNode>> fields = CVCoreUtil.MAPPER.readTree(text).fields();
            if (fields.hasNext()) {
                Map.Entry<String, JsonNode> root = fields.next();
                for (Class<?> type : responseTypes) {
                    if (type.getSimpleName().equals(root.getKey())) {
                        return new ServerResponse(CVCoreUtil.MAPPER.treeToValue(root.getValue(), type));
                    }
                }
            }
            throw new ServerException(text);
        } catch (IOException e) {
            throw new ServerException(e, e.getMessage(), true);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ServerException(e, e.getMessage(), true);
        }
    }
}
