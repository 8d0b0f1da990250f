package telnerex.web.machineBrowse;

import java.util.List;
import java.util.Objects;

/**
 * A node of a browse tree. Two nodes with the same id and name are equal, whatever their children
 * and extras.
 */
public class TreeNode {

    private final String id;
    private final String name;
    private List<TreeNode> children;
    private Object extras;

    public TreeNode(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public void setChildren(List<TreeNode> children) {
        this.children = children;
    }

    public void setExtras(Object extras) {
        this.extras = extras;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TreeNode && Objects.equals(id, ((TreeNode) o).id) && Objects.equals(name, ((TreeNode) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
