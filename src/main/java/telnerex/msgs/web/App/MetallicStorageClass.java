/*
 * Storage class kinds, each carrying a fixed int code returned by getEnumValue.
 */
package telnerex.msgs.web.App;

public enum MetallicStorageClass {
    HOT(1), COOL(2);

    private final int value;

    MetallicStorageClass(int value) {
        this.value = value;
    }

    public int getEnumValue() {
        return value;
    }
}
