/*
 * Replication kinds, each carrying a fixed int code returned by getEnumValue.
 */
package telnerex.msgs.web.App;

public enum MetallicReplication {
    LOCAL(1), GEO(2);

    private final int value;

    MetallicReplication(int value) {
        this.value = value;
    }

    public int getEnumValue() {
        return value;
    }
}
