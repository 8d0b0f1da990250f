/*
 * Message holding the Oracle storage device, stored as passed and null until
 * setOracleStorageDevice runs.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class OracleInstance extends Message {

    private StorageDevice oracleStorageDevice;

    public void setOracleStorageDevice(StorageDevice oracleStorageDevice) {
        this.oracleStorageDevice = oracleStorageDevice;
    }
}
