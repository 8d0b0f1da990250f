/*
 * Request to create a storage policy, holding its name, type, stream and copy counts, client
 * group, copy name, copy info, storage list and scale-out settings. Nested objects and the storage
 * list are created by their getters on first read, so callers can fill them in place. Scalar
 * fields stay null until set, and the int setters box their arguments. The name getter differs
 * because it creates a value only when asked to.
 */
package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.CvEntities.ClientGroupEntity;
import telnerex.msgs.web.Message;

public class CreateStoragePolicyReq extends Message {

    private StoragePolicyCopyInfo storagePolicyCopyInfo;
    private Integer numberOfStreams;
    private String storagePolicyName;
    private ArchiveGroupType type;
    private Integer numberOfCopies;
    private ClientGroupEntity clientGroup;
    private String copyName;
    private List<Storage> storage;
    private ScaleoutConfiguration scaleoutConfiguration;

    public StoragePolicyCopyInfo getStoragePolicyCopyInfo() {
        if (storagePolicyCopyInfo == null) {
            storagePolicyCopyInfo = new StoragePolicyCopyInfo();
        }
        return storagePolicyCopyInfo;
    }

    public void setNumberOfStreams(int numberOfStreams) {
        this.numberOfStreams = numberOfStreams;
    }

    /**
     * With create true, a null name becomes an empty string and is kept; with create false, the
     * raw field is returned and may be null.
     */
    public String getStoragePolicyName(boolean create) {
        if (create && storagePolicyName == null) {
            storagePolicyName = "";
        }
        return storagePolicyName;
    }

    public void setStoragePolicyName(String storagePolicyName) {
        this.storagePolicyName = storagePolicyName;
    }

    public void setType(ArchiveGroupType type) {
        this.type = type;
    }

    public void setNumberOfCopies(int numberOfCopies) {
        this.numberOfCopies = numberOfCopies;
    }

    public void setClientGroup(ClientGroupEntity clientGroup) {
        this.clientGroup = clientGroup;
    }

    public void setCopyName(String copyName) {
        this.copyName = copyName;
    }

    public List<Storage> getStorage() {
        if (storage == null) {
            storage = new ArrayList<>();
        }
        return storage;
    }

    /**
     * Replaces the list reference outright; passing null makes the next getStorage create a fresh
     * empty list.
     */
    public void setStorage(List<Storage> storage) {
        this.storage = storage;
    }

    public ScaleoutConfiguration getScaleoutConfiguration() {
        if (scaleoutConfiguration == null) {
            scaleoutConfiguration = new ScaleoutConfiguration();
        }
        return scaleoutConfiguration;
    }
}
