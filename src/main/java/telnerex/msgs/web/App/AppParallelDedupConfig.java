/*
 * Message grouping per-media-agent entries with a store count holder. getMaInfoList creates an
 * empty list on first read, and setMaInfoList may store null, which the next get replaces with a
 * fresh list.
 */
package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class AppParallelDedupConfig extends Message {

    private List<AppSIDBMAInfo> maInfoList;
    private IdxSIDBStore sidbStoreInfo;

    public List<AppSIDBMAInfo> getMaInfoList() {
        if (maInfoList == null) {
            maInfoList = new ArrayList<>();
        }
        return maInfoList;
    }

    public void setMaInfoList(List<AppSIDBMAInfo> maInfoList) {
        this.maInfoList = maInfoList;
    }

    public void setSidbStoreInfo(IdxSIDBStore sidbStoreInfo) {
        this.sidbStoreInfo = sidbStoreInfo;
    }
}
