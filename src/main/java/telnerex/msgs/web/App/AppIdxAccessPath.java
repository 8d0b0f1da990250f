package telnerex.msgs.web.App;

public class AppIdxAccessPath {

    private String path;

    public String getPath() {
        if (path == null) {
            path = "";
        }
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
