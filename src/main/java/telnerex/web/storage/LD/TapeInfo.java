/*
 * Mutable bean for one library: ids, names, object address, icon id, type and its drives, set
 * field by field; only iconId has a getter.
 */
package telnerex.web.storage.LD;

import java.util.List;

/**
 * A detected tape library as the tape pages show it, with its drives as children.
 */
class TapeInfo {

    private String displayName;
    private int libraryId;
    private String libraryName;
    private String objAddress;
    private int iconId;
    private String type;
    /**
     * Holds the caller's list as given; nothing here copies it or checks its drives against
     * libraryId.
     */
    private List<DriveInfo> children;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLibraryId(int libraryId) {
        this.libraryId = libraryId;
    }

    public void setLibraryName(String libraryName) {
        this.libraryName = libraryName;
    }

    public void setObjAddress(String objAddress) {
        this.objAddress = objAddress;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setChildren(List<DriveInfo> children) {
        this.children = children;
    }
}
