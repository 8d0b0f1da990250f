package telnerex.web.core;

import telnerex.msgs.web.CvEntities.UserEntity;

/**
 * Holder of the signed-in user. Sign-in is not part of this code: the user comes from the system
 * properties cv.userId [1], cv.mspAdmin and cv.mspUser [false].
 */
public class LoginContext {

    public UserEntity getUserEntity() {
        UserEntity user = new UserEntity();
        user.setUserId(Integer.getInteger("cv.userId", 1));
        return user;
    }

    public boolean isMspAdmin() {
        return Boolean.getBoolean("cv.mspAdmin");
    }

    public boolean isMspUser() {
        return Boolean.getBoolean("cv.mspUser");
    }
}
