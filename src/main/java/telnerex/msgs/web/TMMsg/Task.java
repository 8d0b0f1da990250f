/*
 * Holds the task's TaskType, sent as its constant name, for example "IMMEDIATE".
 */
package telnerex.msgs.web.TMMsg;

import telnerex.msgs.web.Message;

public class Task extends Message {

    private TaskType taskType;

    public void setTaskType(TaskType taskType) {
        this.taskType = taskType;
    }
}
