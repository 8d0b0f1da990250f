/*
 * Archive group types; CVA_REGULAR_SP is the only constant.
 */
package telnerex.msgs.web.App;

public enum ArchiveGroupType {
    CVA_REGULAR_SP
}
