/*
 * Two task operations, written to JSON by their constant names.
 */
package telnerex.msgs.web.TMMsg;

public enum TaskOperationType {
    DRIVE_CLEANING, DRIVE_VALIDATION
}
