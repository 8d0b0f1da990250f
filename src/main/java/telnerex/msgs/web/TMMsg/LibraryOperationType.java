/*
 * Library operations, each with a fixed int from 1 to 5 that getEnumValue returns; the JSON mapper
 * writes the constant's name instead.
 */
package telnerex.msgs.web.TMMsg;

public enum LibraryOperationType {
    OPERATION_RESET(1), GET_EXPORT_MEDIA_DETAILS(2), EXPORT_MEDIA(3), MM_LIBARAY_SCHEDULED_DRIVE_CLEANING(4), MM_LIBRARY_EXHAUSTIVE_DRIVE_VALIDATION(5);

    private final int value;

    LibraryOperationType(int value) {
        this.value = value;
    }

    public int getEnumValue() {
        return value;
    }
}
