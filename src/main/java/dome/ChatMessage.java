/*
 * Holds one chat message as the server sends it. The setters fill it, and getContent, getAvatar,
 * getName and getType read it back for display.
 */
package dome;

/**
 * One chat (吐槽) message; type "code"/"nocode" marks the user's own messages.
 */
public class ChatMessage {
    private String script;
    private String content;
    private String id;
    private String avatar;
    private String name;
    private String roomId;
    private String type;
    private String serial;

    public void setScript(String script) {
        this.script = script;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** The server sends the sender's avatar as "img". */
    public void setImg(String img) {
        // Writes the same avatar field as setAvatar, so whichever of the two setters runs last
        // decides what getAvatar returns.
        this.avatar = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
