/*
 * Holds one comment as parsed from the server.
 */
package dome;

/**
 * One comment under a feed post: text, post script id, avatar and commenter name.
 */
public class CommentData {
    private String content;
    private String script;
    private String icon;
    private String name;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setScript(String script) {
        this.script = script;
    }

    /**
     * Returns the value given to setIcon.
     */
    public String getAvatarUrl() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the same name field as setName; the later call wins.
     */
    public void setTextName(String textName) {
        this.name = textName;
    }
}
