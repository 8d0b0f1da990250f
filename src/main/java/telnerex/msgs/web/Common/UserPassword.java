/*
 * Pairs a user name with a password held as a byte array. The getter and setter pass the same
 * array reference, so a change to the array shows through both.
 */
package telnerex.msgs.web.Common;

import telnerex.msgs.web.Message;

public class UserPassword extends Message {

    private String userName;
    private byte[] password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public byte[] getPassword() {
        return password;
    }

    public void setPassword(byte[] password) {
        this.password = password;
    }
}
