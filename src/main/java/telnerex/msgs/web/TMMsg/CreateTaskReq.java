/*
 * Request body holding one TaskInfo; ServerBroker sends it as {"CreateTaskReq":{"taskInfo":{…}}}.
 */
package telnerex.msgs.web.TMMsg;

import telnerex.msgs.web.Message;

public class CreateTaskReq extends Message {

    private TaskInfo taskInfo;

    public void setTaskInfo(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }
}
