/*
 * Drive operations, written to JSON by the constant names listed.
 */
package telnerex.msgs.web.TMMsg;

public enum DriveOpertationType {
    GET_MEDIA_INFO_VALIDATE_DRIVE, UNLOAD_DRIVE, RESET_DRIVE, REPLACE_DRIVE
}
