package telnerex.msgs.web.TMMsg;

import java.util.List;

public class TaskInfo {

    private List<SubTaskInfo> subTasks;
    private Task task;

    public void setSubTasks(List<SubTaskInfo> subTasks) {
        this.subTasks = subTasks;
    }

    public void setTask(Task task) {
        this.task = task;
    }
}
