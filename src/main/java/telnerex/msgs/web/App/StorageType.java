/*
 * Maps disk, cloud and tape storage to the integer codes 1, 2 and 3.
 */
package telnerex.msgs.web.App;

public enum StorageType {
    DISK(1), CLOUD(2), TAPE(3);

    private final int value;

    StorageType(int value) {
        this.value = value;
    }

    public int getEnumValue() {
        return value;
    }
}
