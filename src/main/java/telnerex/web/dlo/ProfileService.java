/*
 * Fetches a plan's profile details by GETting "Plan/<planId>" through the injected broker, typed
 * as ProfileDetailResponse.
 */
package telnerex.web.dlo;

import telnerex.web.core.net.RequestObject;
import telnerex.web.core.net.ServerBroker;

import javax.inject.Inject;

public class ProfileService {

    @Inject
    ServerBroker serverBroker;

    public ProfileDetailResponse getProfileDetails(int planId) {
        return serverBroker.getResponse(RequestObject.get("Plan/" + planId), ProfileDetailResponse.class);
    }
}
