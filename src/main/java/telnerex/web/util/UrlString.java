package telnerex.web.util;

/**
 * A URL built from a path and query parameters: new UrlString("StoragePool") with
 * add("storageType", 1) renders "StoragePool?storageType=1".
 */
public class UrlString {

    private final StringBuilder url;

    public UrlString(String path) {
        url = new StringBuilder(path);
    }

    public void add(String name, int value) {
        url.append(url.indexOf("?") < 0 ? '?' : '&').append(name).append('=').append(value);
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
