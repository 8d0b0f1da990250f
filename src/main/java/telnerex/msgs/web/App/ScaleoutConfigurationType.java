/*
 * Scale-out configuration levels, each carrying a fixed int code returned by getEnumValue, with
 * codes ascending in declaration order.
 */
package telnerex.msgs.web.App;

public enum ScaleoutConfigurationType {
    NONE(0), GOOD(1), BETTER(2), BEST(3);

    private final int value;

    ScaleoutConfigurationType(int value) {
        this.value = value;
    }

    public int getEnumValue() {
        return value;
    }
}
