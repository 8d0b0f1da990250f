/*
 * Pairs deduplication and non-deduplication with the fixed integer codes 1 and 2, read through
 * getEnumValue.
 */
package telnerex.msgs.web.App;

public enum StorageSubType {
    DEDUPLICATION(1), NON_DEDUPLICATION(2);

    private final int value;

    StorageSubType(int value) {
        this.value = value;
    }

    public int getEnumValue() {
        return value;
    }
}
