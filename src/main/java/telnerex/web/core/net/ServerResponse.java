package telnerex.web.core.net;

/**
 * A server answer whose class was picked by the root name of the response.
 */
public class ServerResponse {

    private final Object response;

    public ServerResponse(Object response) {
        this.response = response;
    }

    public Object getResponse() {
        return response;
    }
}
