/*
 * Response to storage policy creation, exposing error info and the created archive group copy
 * entity. When a field is null, its getter builds an empty object on first call and keeps it, so
 * neither getter returns null.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Common.ErrorInfo;
import telnerex.msgs.web.CvEntities.StoragePolicyCopyEntity;
import telnerex.msgs.web.Message;

public class CreateStoragePolicyResp extends Message {

    private ErrorInfo error;
    private StoragePolicyCopyEntity archiveGroupCopy;

    public ErrorInfo getError() {
        if (error == null) {
            error = new ErrorInfo();
        }
        return error;
    }

    public StoragePolicyCopyEntity getArchiveGroupCopy() {
        if (archiveGroupCopy == null) {
            archiveGroupCopy = new StoragePolicyCopyEntity();
        }
        return archiveGroupCopy;
    }
}
