/*
 * Wraps one IdName naming an array. It is created on the first getArray call so callers can fill
 * in the id and name in place.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class MMSMDeleteArrayReq extends Message {

    private IdName array;

    public IdName getArray() {
        if (array == null) {
            array = new IdName();
        }
        return array;
    }
}
