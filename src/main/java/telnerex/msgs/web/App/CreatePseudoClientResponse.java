package telnerex.msgs.web.App;

public class CreatePseudoClientResponse {

    private GenericEntityResponse response;

    public GenericEntityResponse getResponse() {
        if (response == null) {
            response = new GenericEntityResponse();
        }
        return response;
    }
}
