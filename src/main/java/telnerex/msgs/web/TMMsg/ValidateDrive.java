/*
 * Settings for validating drives: the drive pool, media side, chunk layout and block size.
 * LibraryOption carries it. Every setter takes a primitive, which is boxed into a nullable field.
 */
package telnerex.msgs.web.TMMsg;

import telnerex.msgs.web.CvEntities.DrivePoolEntity;
import telnerex.msgs.web.CvEntities.MediaSideEntity;
import telnerex.msgs.web.Message;

public class ValidateDrive extends Message {

    private DrivePoolEntity drivePool;
    private MediaSideEntity mediaSide;
    /**
     * The boxed fields stay null until set, and the mapper drops nulls, so the server receives
     * only the values a caller chose; setChunkSize(0) still sends 0.
     */
    private Integer chunkSize;
    private Boolean chunksTillEnd;
    private Integer fileMarkerToStart;
    private Integer numberOfChunks;
    private Integer volumeBlockSize;

    public void setDrivePool(DrivePoolEntity drivePool) {
        this.drivePool = drivePool;
    }

    public void setMediaSide(MediaSideEntity mediaSide) {
        this.mediaSide = mediaSide;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public void setChunksTillEnd(boolean chunksTillEnd) {
        this.chunksTillEnd = chunksTillEnd;
    }

    public void setFileMarkerToStart(int fileMarkerToStart) {
        this.fileMarkerToStart = fileMarkerToStart;
    }

    public void setNumberOfChunks(int numberOfChunks) {
        this.numberOfChunks = numberOfChunks;
    }

    public void setVolumeBlockSize(int volumeBlockSize) {
        this.volumeBlockSize = volumeBlockSize;
    }
}
