/*
 * The four static factories fix the method, URL and body, and only the headers can change
 * afterwards. get and delete carry no body, so ServerBroker sends no body and no Content-Type for
 * them. addCustomHeader returns this for chaining, for example post(url, body).addCustomHeader(n,
 * v).
 */
package telnerex.web.core.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the server: HTTP method, URL relative to the server's base URL, message body and
 * custom headers, which go out as HTTP headers.
 */
public class RequestObject {

    private final String method;
    private final String url;
    private final Object body;
    /**
     * Keeps insertion order; adding the same name twice keeps the last value.
     */
    private Map<String, String> customHeaders = new LinkedHashMap<>();

    private RequestObject(String method, String url, Object body) {
        this.method = method;
        this.url = url;
        this.body = body;
    }

    public static RequestObject get(String url) {
        return new RequestObject("GET", url, null);
    }

    public static RequestObject post(String url, Object body) {
        return new RequestObject("POST", url, body);
    }

    public static RequestObject put(String url, Object body) {
        return new RequestObject("PUT", url, body);
    }

    public static RequestObject delete(String url) {
        return new RequestObject("DELETE", url, null);
    }

    public RequestObject addCustomHeader(String name, String value) {
        customHeaders.put(name, value);
        return this;
    }

    /**
     * Replaces the whole map; later addCustomHeader calls write into the map passed here.
     */
    public void setCustomHeaders(Map<String, String> customHeaders) {
        this.customHeaders = customHeaders;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Object getBody() {
        return body;
    }

    public Map<String, String> getCustomHeaders() {
        return customHeaders;
    }
}
