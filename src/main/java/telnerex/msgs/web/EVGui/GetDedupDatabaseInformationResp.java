/*
 * Wraps one DDBInformation. The getter creates it on the first call and returns that same instance
 * afterwards, so callers can fill it in place.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class GetDedupDatabaseInformationResp extends Message {

    private DDBInformation dedupDBInfo;

    public DDBInformation getDedupDBInfo() {
        if (dedupDBInfo == null) {
            dedupDBInfo = new DDBInformation();
        }
        return dedupDBInfo;
    }
}
