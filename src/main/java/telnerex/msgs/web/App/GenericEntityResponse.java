package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.GenericEntity;

public class GenericEntityResponse {

    private int errorCode;
    private String errorString;
    private GenericEntity entity;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorString() {
        return errorString;
    }

    public GenericEntity getEntity() {
        if (entity == null) {
            entity = new GenericEntity();
        }
        return entity;
    }
}
