package telnerex.msgs.web.CvEntities;

public class CredentialEntity {

    private int credentialId;
    private String credentialName;

    public int getCredentialId() {
        return credentialId;
    }

    public void setCredentialId(int credentialId) {
        this.credentialId = credentialId;
    }

    public void setCredentialName(String credentialName) {
        this.credentialName = credentialName;
    }
}
