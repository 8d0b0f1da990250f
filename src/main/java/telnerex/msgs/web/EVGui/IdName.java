/*
 * Pairs a numeric id with a name, and reads never give null. An unset id reads as 0, and an unset
 * name is replaced by the empty string on first read, though setName(null) can clear it again.
 */
package telnerex.msgs.web.EVGui;

import telnerex.msgs.web.Message;

public class IdName extends Message {

    private Integer id;
    private String name;

    public int getId() {
        return id == null ? 0 : id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        if (name == null) {
            name = "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
