/*
 * Names an application object at five levels (client, application type, instance, backup set,
 * subclient), each by numeric id and by name. Every field is write-only. Ids are boxed from int,
 * so an id never set stays null while one set to 0 holds 0. Names are stored as given, null
 * included. GenericEntity carries a similar id chain, read-only.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class AppId extends Message {

    private Integer clientId;
    private Integer apptypeId;
    private Integer instanceId;
    private Integer backupsetId;
    private Integer subclientId;
    private String clientName;
    private String applicationName;
    private String instanceName;
    private String backupsetName;
    private String subclientName;

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setApptypeId(int apptypeId) {
        this.apptypeId = apptypeId;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

    public void setBackupsetId(int backupsetId) {
        this.backupsetId = backupsetId;
    }

    public void setSubclientId(int subclientId) {
        this.subclientId = subclientId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public void setBackupsetName(String backupsetName) {
        this.backupsetName = backupsetName;
    }

    public void setSubclientName(String subclientName) {
        this.subclientName = subclientName;
    }
}
