package telnerex.msgs.web.EVGui;

public class GetDeviceInfoForMPWCResp {

    private MountPathInfoWC mountPathInfo;

    public MountPathInfoWC getMountPathInfo() {
        if (mountPathInfo == null) {
            mountPathInfo = new MountPathInfoWC();
        }
        return mountPathInfo;
    }
}
