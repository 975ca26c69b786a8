package dome.category;

import java.io.Serializable;

/**
 * One recipe category (id, name, parent id); travels inside the "lis" extra.
 */
public class CategoryItem implements Serializable {
    private String ctgId;
    private String name;
    private String parentId;
    private String picture;

    public String getCtgId() {
        return ctgId;
    }

    /**
     * getCtgId, getCid and getId all return the same category id, so callers using any of the
     * three names see one value.
     */
    public String getCid() {
        return ctgId;
    }

    public String getId() {
        return ctgId;
    }

    public void setCtgId(String ctgId) {
        this.ctgId = ctgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /** The category data carries no picture, so this stays null. */
    public String getPicture() {
        return picture;
    }
}
