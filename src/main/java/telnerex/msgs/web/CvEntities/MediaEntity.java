/*
 * Wraps one write-only media id, boxed from an int.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class MediaEntity extends Message {

    private Integer mediaId;

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }
}
