/*
 * Answer listing job ids; getJobIds creates an empty list on first call, so callers never get
 * null.
 */
package telnerex.msgs.web.TMMsg;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.Message;

public class CreateTaskResp extends Message {

    private List<String> jobIds;

    public List<String> getJobIds() {
        if (jobIds == null) {
            jobIds = new ArrayList<>();
        }
        return jobIds;
    }
}
