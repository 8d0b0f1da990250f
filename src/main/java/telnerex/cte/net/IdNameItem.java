/*
 * Plain holder pairing an int id with a name, filled only through the two-argument constructor.
 */
package telnerex.cte.net;

public class IdNameItem {

    private int id;
    private String name;

    public IdNameItem() {
    }

    public IdNameItem(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
