/*
 * Holds one category group with its list of children.
 */
package dome.category;

import java.io.Serializable;
import java.util.List;

/**
 * A top-level category with its CategoryItem children; travels in the "lis" extra.
 */
public class CategoryGroup implements Serializable {
    private String ctgId;
    private String name;
    private String parentId;
    /**
     * A raw List; when the group is serialized into an extra, each element must itself be
     * Serializable, as CategoryItem is.
     */
    private List children;

    public void setCtgId(String ctgId) {
        this.ctgId = ctgId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public List getChildren() {
        return children;
    }

    /**
     * Another name for getChildren; it returns the same list, which stays null until setChildren
     * is called.
     */
    public List getItems() {
        return children;
    }

    public void setChildren(List children) {
        this.children = children;
    }
}
