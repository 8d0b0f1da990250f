/*
 * One subtask's operation and kind, both enums written to JSON by name, for example
 * "DRIVE_VALIDATION" and "ADMIN".
 */
package telnerex.msgs.web.TMMsg;

import telnerex.msgs.web.Message;

public class SubTask extends Message {

    private TaskOperationType operationType;
    private SubTaskType subTaskType;

    public void setOperationType(TaskOperationType operationType) {
        this.operationType = operationType;
    }

    public void setSubTaskType(SubTaskType subTaskType) {
        this.subTaskType = subTaskType;
    }
}
