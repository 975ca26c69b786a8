package dome;

/**
 * One featured tile of the market page: image, link, title and whether the link is a video.
 */
public class FeaturedItem {
    /**
     * Getters and setters are named differently: getImageUrl/setHttpImageUrl,
     * getLinkUrl/setHttpConnect, getTitle/setName, getVideoFlag/setCodePlay.
     */
    private String httpImageUrl;
    private String httpConnect;
    private String name;
    private String codePlay;

    public String getImageUrl() {
        return httpImageUrl;
    }

    public void setHttpImageUrl(String httpImageUrl) {
        this.httpImageUrl = httpImageUrl;
    }

    public String getLinkUrl() {
        return httpConnect;
    }

    public void setHttpConnect(String httpConnect) {
        this.httpConnect = httpConnect;
    }

    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoFlag() {
        return codePlay;
    }

    public void setCodePlay(String codePlay) {
        this.codePlay = codePlay;
    }
}
