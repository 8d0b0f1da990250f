/*
 * Enum with a single constant, so any non-null value of this type is that constant.
 */
package telnerex.msgs.web.EVGui;

public enum MMSMArrayType {
    MMSM_ART_DFM
}
