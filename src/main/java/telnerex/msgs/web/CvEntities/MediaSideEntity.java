package telnerex.msgs.web.CvEntities;

public class MediaSideEntity {

    private int mediaSideId;

    public void setMediaSideId(int mediaSideId) {
        this.mediaSideId = mediaSideId;
    }
}
