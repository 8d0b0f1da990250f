package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.CvEntities.LibraryEntity;

public class MountPathInfo {

    private long capacityMB;
    private long freeSpaceMB;
    private long usedSpaceMB;
    private IdName mountPath;
    private LibraryEntity libraryEntity;

    public long getCapacityMB() {
        return capacityMB;
    }

    public long getFreeSpaceMB() {
        return freeSpaceMB;
    }

    public long getUsedSpaceMB() {
        return usedSpaceMB;
    }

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
