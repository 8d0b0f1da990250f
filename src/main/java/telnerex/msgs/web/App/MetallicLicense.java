/*
 * License kinds, each carrying a fixed int code returned by getEnumValue.
 */
package telnerex.msgs.web.App;

public enum MetallicLicense {
    STANDARD(1), ARCHIVE(2);

    private final int value;

    MetallicLicense(int value) {
        this.value = value;
    }

    public int getEnumValue() {
        return value;
    }
}
