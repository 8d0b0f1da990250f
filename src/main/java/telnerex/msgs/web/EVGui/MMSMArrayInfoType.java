/*
 * Enum with a single constant, so a non-null field of this type can only hold that value.
 */
package telnerex.msgs.web.EVGui;

public enum MMSMArrayInfoType {
    MMSM_AIT_ASSOCIATED
}
