/*
 * Disk operations a scale-out disk request can ask for: ADD, REMOVE or REPLACE.
 */
package telnerex.msgs.web.App;

public enum DiskOperationType {
    ADD, REMOVE, REPLACE
}
