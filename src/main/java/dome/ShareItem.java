package dome;

/**
 * One step text of a published recipe; gson turns the field names into the "data_jihe" JSON keys.
 */
public class ShareItem {
    /**
     * Gson takes the JSON keys from these field names, so renaming a field renames its key.
     */
    private String content;
    private String index;
    private String uid;

    public void setContent(String content) {
        this.content = content;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
