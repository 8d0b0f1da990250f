package telnerex.web.common;

import java.util.Set;

public class OSTypesUtil {

    /**
     * The OS ids (osInfo.osId) that the server reports for the Linux family: 3 Linux x86, 4 Linux
     * x86-64, 5 Linux on Power and 6 Linux on IBM Z. Every other id is a non-Linux system.
     */
    private static final Set<Integer> LINUX_OS_IDS = Set.of(3, 4, 5, 6);

    public static boolean isLinuxOS(int osId) {
        return LINUX_OS_IDS.contains(osId);
    }
}
