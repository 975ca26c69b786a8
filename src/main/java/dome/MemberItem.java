/*
 * Holds one member dish as a plain bean.
 */
package dome;

/**
 * One dish of a member: id, name, review state and image.
 */
public class MemberItem {
    private String id;
    private String name;
    private String state;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the value set by setState, as a raw String.
     */
    public String getStatus() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * getUrl and setUrl work on the same field as getImageUrl and setImageUrl, so either pair
     * reads or replaces the one image URL.
     */
    public String getUrl() {
        return imageUrl;
    }

    public void setUrl(String url) {
        this.imageUrl = url;
    }
}
