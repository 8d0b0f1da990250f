package telnerex.msgs.web.App;

public class IdName {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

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
