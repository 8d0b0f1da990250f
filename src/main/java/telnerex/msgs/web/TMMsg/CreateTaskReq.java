package telnerex.msgs.web.TMMsg;

public class CreateTaskReq {

    private TaskInfo taskInfo;

    public void setTaskInfo(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }
}
