/*
 * Names a region by display name and region name. Both fields are write-only and start null.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class RegionEntity extends Message {

    private String displayName;
    private String regionName;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
