/*
 * Pairs a SubTask with its JobOption; TaskInfo holds a list of these.
 */
package telnerex.msgs.web.TMMsg;

import telnerex.msgs.web.Message;

public class SubTaskInfo extends Message {

    private JobOption options;
    private SubTask subTask;

    public void setOptions(JobOption options) {
        this.options = options;
    }

    public void setSubTask(SubTask subTask) {
        this.subTask = subTask;
    }
}
