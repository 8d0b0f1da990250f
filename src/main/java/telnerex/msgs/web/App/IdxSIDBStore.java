/*
 * Message holding one store count, boxed and null until setNumSIDBStore runs.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class IdxSIDBStore extends Message {

    private Integer numSIDBStore;

    public void setNumSIDBStore(int numSIDBStore) {
        this.numSIDBStore = numSIDBStore;
    }
}
