/*
 * Message describing an instance entity plus three database-specific sections: OracleInstance,
 * SaphanaInstance and PostGreSQLInstance. Each section getter creates an empty section on first
 * call and keeps it, so reading a section just to check it also leaves it non-null. The instance
 * entity has only a setter.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.CvEntities.InstanceEntity;
import telnerex.msgs.web.Message;

public class InstanceInformation extends Message {

    private InstanceEntity instance;
    private OracleInstance oracleInstance;
    private SaphanaInstance saphanaInstance;
    private PostGreSQLInstance postGreSQLInstance;

    public void setInstance(InstanceEntity instance) {
        this.instance = instance;
    }

    public OracleInstance getOracleInstance() {
        if (oracleInstance == null) {
            oracleInstance = new OracleInstance();
        }
        return oracleInstance;
    }

    public SaphanaInstance getSaphanaInstance() {
        if (saphanaInstance == null) {
            saphanaInstance = new SaphanaInstance();
        }
        return saphanaInstance;
    }

    public PostGreSQLInstance getPostGreSQLInstance() {
        if (postGreSQLInstance == null) {
            postGreSQLInstance = new PostGreSQLInstance();
        }
        return postGreSQLInstance;
    }
}
