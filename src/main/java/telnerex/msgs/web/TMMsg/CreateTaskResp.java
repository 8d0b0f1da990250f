package telnerex.msgs.web.TMMsg;

import java.util.ArrayList;
import java.util.List;

public class CreateTaskResp {

    private List<String> jobIds;

    public List<String> getJobIds() {
        if (jobIds == null) {
            jobIds = new ArrayList<>();
        }
        return jobIds;
    }
}
