/*
 * Reports capacity, free space and used space in MB, together with a mount-path IdName and a
 * library entity. The long getters read an unset size as 0, and the two object getters create and
 * keep an empty instance on first call.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.CvEntities.LibraryEntity;
import telnerex.msgs.web.Message;

public class MountPathInfo extends Message {

    private Long capacityMB;
    private Long freeSpaceMB;
    private Long usedSpaceMB;
    private IdName mountPath;
    private LibraryEntity libraryEntity;

    /**
     * Returns 0 when the field is unset, so a reported 0 MB may also mean no data was given.
     */
    public long getCapacityMB() {
        return capacityMB == null ? 0 : capacityMB;
    }

    public long getFreeSpaceMB() {
        return freeSpaceMB == null ? 0 : freeSpaceMB;
    }

    public long getUsedSpaceMB() {
        return usedSpaceMB == null ? 0 : usedSpaceMB;
    }

    /**
     * Lazily creates the IdName, so callers can set the mount-path id and name on the returned
     * object.
     */
    public IdName getMountPath() {
        if (mountPath == null) {
            mountPath = new IdName();
        }
        return mountPath;
    }

    public LibraryEntity getLibraryEntity() {
        if (libraryEntity == null) {
            libraryEntity = new LibraryEntity();
        }
        return libraryEntity;
    }
}
