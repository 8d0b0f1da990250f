package telnerex.msgs.web.TMMsg;

public class Task {

    private TaskType taskType;

    public void setTaskType(TaskType taskType) {
        this.taskType = taskType;
    }
}
