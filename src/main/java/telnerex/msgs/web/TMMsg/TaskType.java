/*
 * The one task type, IMMEDIATE, written to JSON by that name.
 */
package telnerex.msgs.web.TMMsg;

public enum TaskType {
    IMMEDIATE
}
