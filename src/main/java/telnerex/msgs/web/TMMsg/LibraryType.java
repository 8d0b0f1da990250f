/*
 * Library types with fixed ints; RPSTORE gives 10 from getEnumValue, while JSON carries the name.
 */
package telnerex.msgs.web.TMMsg;

public enum LibraryType {
    RPSTORE(10);

    private final int value;

    LibraryType(int value) {
        this.value = value;
    }

    public int getEnumValue() {
        return value;
    }
}
