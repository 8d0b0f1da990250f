/*
 * Message wrapping one IdName entity info, created empty on first read so getEntityInfo never
 * returns null.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class GenericEntityNode extends Message {

    private IdName entityInfo;

    public IdName getEntityInfo() {
        if (entityInfo == null) {
            entityInfo = new IdName();
        }
        return entityInfo;
    }
}
