package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;

public class DeleteClientResponse {

    private List<GenericEntityResponse> response;

    public List<GenericEntityResponse> getResponse() {
        if (response == null) {
            response = new ArrayList<>();
        }
        return response;
    }
}
