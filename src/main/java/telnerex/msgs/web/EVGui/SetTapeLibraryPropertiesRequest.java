package telnerex.msgs.web.EVGui;

public class SetTapeLibraryPropertiesRequest {

    private TapeLibraryProperties tapeProperties;

    public void setTapeProperties(TapeLibraryProperties tapeProperties) {
        this.tapeProperties = tapeProperties;
    }
}
