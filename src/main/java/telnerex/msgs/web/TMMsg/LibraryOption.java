/*
 * Library-level options for one operation: the drives, library, media, media agent and
 * drive-validation settings it acts on. It sits under AdminOption in a CreateTaskReq. The mapper
 * writes fields directly, so each field that is never set stays null and is left out of the JSON.
 * The two lists go out in the order the caller gives them.
 */
package telnerex.msgs.web.TMMsg;

import java.util.List;
import telnerex.msgs.web.CvEntities.DriveEntity;
import telnerex.msgs.web.CvEntities.LibraryEntity;
import telnerex.msgs.web.CvEntities.MediaAgentEntity;
import telnerex.msgs.web.CvEntities.MediaEntity;
import telnerex.msgs.web.Message;

public class LibraryOption extends Message {

    /**
     * Written by constant name, for example "EXPORT_MEDIA", not the 3 that getEnumValue gives.
     */
    private LibraryOperationType operation;
    private List<DriveEntity> driveIds;
    private LibraryEntity library;
    private List<MediaEntity> media;
    private MediaAgentEntity mediaAgent;
    private ValidateDrive validateDrive;

    public void setOperation(LibraryOperationType operation) {
        this.operation = operation;
    }

    public void setDriveIds(List<DriveEntity> driveIds) {
        this.driveIds = driveIds;
    }

    public void setLibrary(LibraryEntity library) {
        this.library = library;
    }

    public void setMedia(List<MediaEntity> media) {
        this.media = media;
    }

    public void setMediaAgent(MediaAgentEntity mediaAgent) {
        this.mediaAgent = mediaAgent;
    }

    public void setValidateDrive(ValidateDrive validateDrive) {
        this.validateDrive = validateDrive;
    }
}
