/*
 * The one subtask kind, ADMIN, sent to the server by that name.
 */
package telnerex.msgs.web.TMMsg;

public enum SubTaskType {
    ADMIN
}
