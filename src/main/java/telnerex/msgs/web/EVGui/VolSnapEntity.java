/*
 * Describes one volume for a snap operation: volume, CommCell and destination client ids, a
 * destination path, a VSS protection flag and a server type. Each int setter boxes into an Integer
 * field, so any value never set stays null rather than 0. The path setter stores its string as
 * given, null included.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class VolSnapEntity extends Message {

    private Integer volumeId;
    private Integer commCellId;
    private Integer destClientId;
    private String destPath;
    private Integer doVSSProtection;
    private Integer serverType;

    public void setVolumeId(int volumeId) {
        this.volumeId = volumeId;
    }

    public void setCommCellId(int commCellId) {
        this.commCellId = commCellId;
    }

    public void setDestClientId(int destClientId) {
        this.destClientId = destClientId;
    }

    public void setDestPath(String destPath) {
        this.destPath = destPath;
    }

    /**
     * Takes an int rather than a boolean, so any integer is accepted and stored.
     */
    public void setDoVSSProtection(int doVSSProtection) {
        this.doVSSProtection = doVSSProtection;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }
}
