package telnerex.msgs.web.App;

public class setPointInTimeViewsRequest {

    private String viewsXML;

    public void setViewsXML(String viewsXML) {
        this.viewsXML = viewsXML;
    }
}
