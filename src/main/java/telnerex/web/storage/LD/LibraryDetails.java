/*
 * Sums the capacity, free space and used space of a list of mount paths into library-wide megabyte
 * totals, once, in the constructor, and exposes them with the list.
 */
package telnerex.web.storage.LD;

import telnerex.msgs.web.EVGui.MountPathInfo;

import java.util.List;

public class LibraryDetails {

    private final List<MountPathInfo> mountPaths;
    private long capacityMB;
    private long freeSpaceMB;
    private long usedSpaceMB;

    /**
     * A null or empty list leaves every total at zero. Later changes to the list do not update the
     * totals.
     */
    public LibraryDetails(List<MountPathInfo> mountPaths) {
        this.mountPaths = mountPaths;
        if (mountPaths != null) {
            for (MountPathInfo mountPathInfo : mountPaths) {
                capacityMB += mountPathInfo.getCapacityMB();
                freeSpaceMB += mountPathInfo.getFreeSpaceMB();
                usedSpaceMB += mountPathInfo.getUsedSpaceMB();
            }
        }
    }

    public List<MountPathInfo> getMountPaths() {
        return mountPaths;
    }

    /**
     * Autoboxes the primitive total, so the result is never null, even for a null list.
     */
    public Long getCapacityMB() {
        return capacityMB;
    }

    public Long getFreeSpaceMB() {
        return freeSpaceMB;
    }

    public Long getUsedSpaceMB() {
        return usedSpaceMB;
    }

}
