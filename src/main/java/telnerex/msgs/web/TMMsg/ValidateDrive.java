package telnerex.msgs.web.TMMsg;

import telnerex.msgs.web.CvEntities.DrivePoolEntity;
import telnerex.msgs.web.CvEntities.MediaSideEntity;

public class ValidateDrive {

    private DrivePoolEntity drivePool;
    private MediaSideEntity mediaSide;
    private int chunkSize;
    private boolean chunksTillEnd;
    private int fileMarkerToStart;
    private int numberOfChunks;
    private int volumeBlockSize;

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
