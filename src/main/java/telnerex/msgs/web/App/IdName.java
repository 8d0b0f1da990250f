/*
 * Message holding an id and a name; a missing id reads as 0, and a missing name becomes a stored
 * empty string.
 */
package telnerex.msgs.web.App;

import telnerex.msgs.web.Message;

public class IdName extends Message {

    private Integer id;
    private String name;

    public int getId() {
        return id == null ? 0 : id;
    }

    /**
     * Returns this so calls can chain, as in new IdName().setId(5).setName("x").
     */
    public IdName setId(int id) {
        this.id = id;
        return this;
    }

    public String getName() {
        if (name == null) {
            name = "";
        }
        return name;
    }

    public IdName setName(String name) {
        this.name = name;
        return this;
    }
}
