package telnerex.msgs.web.EVGui;

public class GetDedupDatabaseInformationResp {

    private DDBInformation dedupDBInfo;

    public DDBInformation getDedupDBInfo() {
        if (dedupDBInfo == null) {
            dedupDBInfo = new DDBInformation();
        }
        return dedupDBInfo;
    }
}
