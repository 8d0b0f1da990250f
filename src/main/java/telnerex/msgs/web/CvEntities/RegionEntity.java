package telnerex.msgs.web.CvEntities;

public class RegionEntity {

    private String displayName;
    private String regionName;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
