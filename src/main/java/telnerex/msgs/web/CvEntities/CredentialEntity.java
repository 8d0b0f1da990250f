/*
 * Names a credential by id and name. The id reads as 0 when unset, and the name can only be
 * written.
 */
package telnerex.msgs.web.CvEntities;

import telnerex.msgs.web.Message;

public class CredentialEntity extends Message {

    private Integer credentialId;
    private String credentialName;

    public int getCredentialId() {
        return credentialId == null ? 0 : credentialId;
    }

    public void setCredentialId(int credentialId) {
        this.credentialId = credentialId;
    }

    public void setCredentialName(String credentialName) {
        this.credentialName = credentialName;
    }
}
