/*
 * Message holding one path string; getPath turns a null path into an empty string and keeps it.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class AppIdxAccessPath extends Message {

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
