package telnerex.msgs.web.TMMsg;

public class SubTask {

    private TaskOperationType operationType;
    private SubTaskType subTaskType;

    public void setOperationType(TaskOperationType operationType) {
        this.operationType = operationType;
    }

    public void setSubTaskType(SubTaskType subTaskType) {
        this.subTaskType = subTaskType;
    }
}
