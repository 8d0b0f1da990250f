package telnerex.msgs.web.EVGui;

public class MMConfigurationLockUnlockReq {

    private MMConfigurationLockUnlock configLockUnlock;

    public void setConfigLockUnlock(MMConfigurationLockUnlock configLockUnlock) {
        this.configLockUnlock = configLockUnlock;
    }
}
