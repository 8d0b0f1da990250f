/*
 * Wraps one TapeLibraryProperties and stores the reference passed to its setter.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class SetTapeLibraryPropertiesRequest extends Message {

    private TapeLibraryProperties tapeProperties;

    public void setTapeProperties(TapeLibraryProperties tapeProperties) {
        this.tapeProperties = tapeProperties;
    }
}
