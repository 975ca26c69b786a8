package dome;

/**
 * One search result of the recipe API: name, image and menu id.
 */
public class Product {
    private String name;
    private String img;
    /**
     * getId and getCode both return menuId.
     */
    private String menuId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getId() {
        return menuId;
    }

    public String getCode() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }
}
