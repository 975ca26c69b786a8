package dome.category;

/**
 * One home-page recipe tile (menu id, name, image); set as a view's tag and read back on tap.
 */
public class MenuTag {
    private String menuId;
    private String name;
    private String img;

    /**
     * A tap reads the id and name back from the view's tag and sends them as the "menuId" and
     * "name" extras.
     */
    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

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
}
