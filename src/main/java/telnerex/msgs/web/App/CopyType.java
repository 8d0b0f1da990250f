/*
 * Copy kinds, with two constants: SELECTIVE and SYNCHRONOUS.
 */
package telnerex.msgs.web.App;

public enum CopyType {
    SELECTIVE, SYNCHRONOUS
}
