package telnerex.msgs.web.App;

public class OsInfo {

    private int osId;

    public int getOsId() {
        return osId;
    }
}
