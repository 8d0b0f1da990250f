package telnerex.msgs.web.CvEntities;

public class UserEntity {

    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
