package telnerex.msgs.web.EVGui;

public class MMSMDeleteArrayReq {

    private IdName array;

    public IdName getArray() {
        if (array == null) {
            array = new IdName();
        }
        return array;
    }
}
