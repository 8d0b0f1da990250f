/*
 * List change kind, ADD or DELETE, used for client association updates.
 */
package telnerex.msgs.web.App;

public enum ListOperationType {
    ADD, DELETE
}
