package telnerex.msgs.web.App;

public class IdxSIDBStore {

    private int numSIDBStore;

    public void setNumSIDBStore(int numSIDBStore) {
        this.numSIDBStore = numSIDBStore;
    }
}
