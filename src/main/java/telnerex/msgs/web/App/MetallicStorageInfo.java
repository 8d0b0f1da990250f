/*
 * Message with three lists (regions, storage classes and replication modes) and a single license
 * type. When a list field is null, its getter creates an empty ArrayList and keeps it, so callers
 * add entries straight to the returned list. The license type has only a setter and stays null
 * until set.
 */
package telnerex.msgs.web.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.web.CvEntities.RegionEntity;
import telnerex.msgs.web.Message;

public class MetallicStorageInfo extends Message {

    private List<RegionEntity> region;
    private List<MetallicStorageClass> storageClass;
    private List<MetallicReplication> replication;
    private MetallicLicense licenseType;

    public List<RegionEntity> getRegion() {
        if (region == null) {
            region = new ArrayList<>();
        }
        return region;
    }

    public List<MetallicStorageClass> getStorageClass() {
        if (storageClass == null) {
            storageClass = new ArrayList<>();
        }
        return storageClass;
    }

    public List<MetallicReplication> getReplication() {
        if (replication == null) {
            replication = new ArrayList<>();
        }
        return replication;
    }

    public void setLicenseType(MetallicLicense licenseType) {
        this.licenseType = licenseType;
    }
}
