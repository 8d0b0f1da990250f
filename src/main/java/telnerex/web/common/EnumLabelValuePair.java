package telnerex.web.common;

/**
 * One option of a pick list: the label shown and the enum constant's name.
 */
public class EnumLabelValuePair {

    private final String label;
    private final String value;

    public EnumLabelValuePair(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
