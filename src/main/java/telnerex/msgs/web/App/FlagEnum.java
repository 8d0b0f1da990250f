/*
 * Explicit true or false setting for flag fields, which stay null when unset.
 */
package telnerex.msgs.web.App;

public enum FlagEnum {
    SET_TRUE, SET_FALSE
}
