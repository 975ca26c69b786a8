package dome;

/**
 * One row of the home list: a category entry with the tag image shown beside it.
 */
public class RecipeItem {
    private String name;
    private String id;
    private String picture;
    private String tagImage;

    /**
     * The title comes from the category name given to setName; there is no separate title field.
     */
    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /** The picture is never supplied by the category data, so the row shows the tag image. */
    public String getImageUrl() {
        return tagImage;
    }

    /**
     * Set from the category data, and this is the image the row shows.
     */
    public void setTagImage(String tagImage) {
        this.tagImage = tagImage;
    }
}
