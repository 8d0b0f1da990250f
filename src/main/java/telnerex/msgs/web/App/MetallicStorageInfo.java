package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.RegionEntity;

import java.util.ArrayList;
import java.util.List;

public class MetallicStorageInfo {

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
