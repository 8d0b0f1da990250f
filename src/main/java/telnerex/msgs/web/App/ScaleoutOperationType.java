/*
 * Scale-out operation kinds: ADD, REFRESH and RECONFIGURE.
 */
package telnerex.msgs.web.App;

public enum ScaleoutOperationType {
    ADD, REFRESH, RECONFIGURE
}
