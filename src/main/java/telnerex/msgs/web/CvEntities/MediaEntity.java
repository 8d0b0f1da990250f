package telnerex.msgs.web.CvEntities;

public class MediaEntity {

    private int mediaId;

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }
}
