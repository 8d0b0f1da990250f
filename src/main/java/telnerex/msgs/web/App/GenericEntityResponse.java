/*
 * Response carrying an error code, an error string and one generic entity, which is created empty
 * on first read.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.GenericEntity;
import telnerex.msgs.web.Message;

public class GenericEntityResponse extends Message {

    private Integer errorCode;
    private String errorString;
    private GenericEntity entity;

    /**
     * A missing code reads as 0 without being stored.
     */
    public int getErrorCode() {
        return errorCode == null ? 0 : errorCode;
    }

    /**
     * Unlike the other getters here, this one returns the raw field and may return null.
     */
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
