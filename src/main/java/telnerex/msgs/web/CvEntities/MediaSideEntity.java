/*
 * Wraps one write-only media side id, boxed from an int.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class MediaSideEntity extends Message {

    private Integer mediaSideId;

    public void setMediaSideId(int mediaSideId) {
        this.mediaSideId = mediaSideId;
    }
}
