package telnerex.msgs.web.App;

public class GenericEntityNode {

    private IdName entityInfo;

    public IdName getEntityInfo() {
        if (entityInfo == null) {
            entityInfo = new IdName();
        }
        return entityInfo;
    }
}
