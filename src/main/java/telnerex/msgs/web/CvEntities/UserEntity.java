/*
 * Wraps one user id. Reading gives 0 when unset, and setting boxes an int.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class UserEntity extends Message {

    private Integer userId;

    public int getUserId() {
        return userId == null ? 0 : userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
