/*
 * Wraps a Profile; getProfile creates it on first call, so chained getters never hit null.
 */
package telnerex.web.dlo;

public class ProfileDetailResponse {

    private Profile profile;

    public Profile getProfile() {
        if (profile == null) {
            profile = new Profile();
        }
        return profile;
    }
}
