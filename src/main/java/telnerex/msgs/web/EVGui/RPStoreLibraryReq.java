/*
 * Request combining an op type, update flags, RP-store library info and storage library info.
 * Primitive setters box into Integer or Long fields, so unset values stay null; the object setters
 * store the given references.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class RPStoreLibraryReq extends Message {

    private Integer opType;
    private Long updateFlags;
    private RPStoreLibraryInfo rpLibrary;
    private StorageLibraryInfo storageLibrary;

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public void setUpdateFlags(long updateFlags) {
        this.updateFlags = updateFlags;
    }

    public void setRpLibrary(RPStoreLibraryInfo rpLibrary) {
        this.rpLibrary = rpLibrary;
    }

    public void setStorageLibrary(StorageLibraryInfo storageLibrary) {
        this.storageLibrary = storageLibrary;
    }
}
