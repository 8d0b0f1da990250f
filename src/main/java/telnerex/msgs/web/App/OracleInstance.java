package telnerex.msgs.web.App;

public class OracleInstance {

    private StorageDevice oracleStorageDevice;

    public void setOracleStorageDevice(StorageDevice oracleStorageDevice) {
        this.oracleStorageDevice = oracleStorageDevice;
    }
}
