package telnerex.web.core.net;

/**
 * A failed server call or a server error, with its error code (-1 when none is known). The
 * dispatcher returns it as {"errorCode":…,"errorMessage":…}.
 */
public class ServerException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final int errorCode;

    public ServerException(String message) {
        this(-1, message, true);
    }

    /**
     * showToUser marks a message meant for the user; every caller passes true.
     */
    public ServerException(int errorCode, String message, boolean showToUser) {
        super(message);
        this.errorCode = errorCode;
    }

    public ServerException(Throwable cause, String message, boolean showToUser) {
        super(message, cause);
        this.errorCode = cause instanceof ServerException ? ((ServerException) cause).errorCode : -1;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
