/*
 * Request carrying a single write-only string field, viewsXML.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class setPointInTimeViewsRequest extends Message {

    private String viewsXML;

    public void setViewsXML(String viewsXML) {
        this.viewsXML = viewsXML;
    }
}
