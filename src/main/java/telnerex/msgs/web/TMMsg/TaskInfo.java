/*
 * Body of a task: one Task and its list of SubTaskInfo, the list sent in the order given.
 */
package telnerex.msgs.web.TMMsg;

import java.util.List;
import telnerex.msgs.web.Message;

public class TaskInfo extends Message {

    private List<SubTaskInfo> subTasks;
    private Task task;

    public void setSubTasks(List<SubTaskInfo> subTasks) {
        this.subTasks = subTasks;
    }

    public void setTask(Task task) {
        this.task = task;
    }
}
