package telnerex.msgs.web.TMMsg;

public class SubTaskInfo {

    private JobOption options;
    private SubTask subTask;

    public void setOptions(JobOption options) {
        this.options = options;
    }

    public void setSubTask(SubTask subTask) {
        this.subTask = subTask;
    }
}
