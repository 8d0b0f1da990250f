/*
 * Message with an OS id that reads as 0 when absent.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class OsInfo extends Message {

    private Integer osId;

    public int getOsId() {
        return osId == null ? 0 : osId;
    }
}
