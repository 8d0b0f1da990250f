package telnerex.msgs.web.EVGui;

public class MMConfigurationLockUnlock {

    private MMConfigurationLockType lockType;

    public void setLockType(MMConfigurationLockType lockType) {
        this.lockType = lockType;
    }
}
