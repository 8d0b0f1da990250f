/*
 * Identifies a resource pool by id and name, both read-only here. The id reads as 0 when unset,
 * and the name becomes "" on first read.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class ResourcePoolEntity extends Message {

    private Integer resourcePoolId;
    private String resourcePoolName;

    public int getResourcePoolId() {
        return resourcePoolId == null ? 0 : resourcePoolId;
    }

    public String getResourcePoolName() {
        if (resourcePoolName == null) {
            resourcePoolName = "";
        }
        return resourcePoolName;
    }
}
