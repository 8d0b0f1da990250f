package telnerex.web.config;

/**
 * Settings, read from system properties.
 */
public class CVConfig {

    /**
     * Base URL of the backup server's REST API, cv.server.url [http://localhost:8081/].
     */
    public String getServerUrl() {
        return System.getProperty("cv.server.url", "http://localhost:8081/");
    }

    public boolean isDisallowForceDeleteMountPath() {
        return Boolean.getBoolean("cv.disallowForceDeleteMountPath");
    }

    public boolean showStorage() {
        return Boolean.getBoolean("cv.showStorage");
    }
}
