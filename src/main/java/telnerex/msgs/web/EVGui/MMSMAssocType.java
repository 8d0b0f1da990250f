/*
 * Four association kinds, each with a fixed int code from 0 to 3 returned by getEnumValue; for
 * example, MMSM_AT_CLIENT gives 3.
 */
package telnerex.msgs.web.EVGui;

public enum MMSMAssocType {
    MMSM_AT_ARRAY(0), MMSM_AT_COPY(1), MMSM_AT_SUBCLIENT(2), MMSM_AT_CLIENT(3);

    private final int value;

    MMSMAssocType(int value) {
        this.value = value;
    }

    public int getEnumValue() {
        return value;
    }
}
