/*
 * Holds one feed post as parsed from the server, with its comments as a list of CommentData. The
 * getters use other names than the setters: getTitle reads name, getSubtitle content, getLink
 * http, getCode script, getPlayable imgVideo and getImageUrl icon.
 */
package dome;

import java.util.List;

/**
 * One post of the 赛一赛 feed with its comments; state "no" marks its ad as closed on the client.
 */
public class ItemData {
    private String uid;
    private String name;
    private String content;
    private String http;
    private String script;
    private String imgVideo;
    private String url;
    private String icon;
    private List<CommentData> contents;
    /**
     * Starts as "" rather than null, so a post whose state is never set can be compared with "no"
     * without a null check.
     */
    private String state = "";

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return http;
    }

    public void setHttp(String http) {
        this.http = http;
    }

    public String getCode() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public String getPlayable() {
        return imgVideo;
    }

    public void setImgVideo(String imgVideo) {
        this.imgVideo = imgVideo;
    }

    public String getVideoUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Stays null until setContents is called, so a reader cannot assume a list is present.
     */
    public List<CommentData> getComments() {
        return contents;
    }

    public void setContents(List<CommentData> contents) {
        this.contents = contents;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
