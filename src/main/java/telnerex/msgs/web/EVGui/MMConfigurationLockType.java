/*
 * Four lock modes, each carrying a fixed int code from 0 to 3 that getEnumValue returns; for
 * example, FORCELOCK gives 3.
 */
package telnerex.msgs.web.EVGui;

public enum MMConfigurationLockType {
    UNLOCK(0), LOCK(1), FORCEUNLOCK(2), FORCELOCK(3);

    private final int value;

    MMConfigurationLockType(int value) {
        this.value = value;
    }

    public int getEnumValue() {
        return value;
    }
}
