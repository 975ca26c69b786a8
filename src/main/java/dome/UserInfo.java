/*
 * Holds the signed-in user's uid, screen name and avatar URL; because it is Serializable, it can
 * travel in an Intent extra, as denglu does with "user".
 */
package dome;

import java.io.Serializable;

/**
 * The logged-in QQ user: uid, screen name and avatar URL.
 */
public class UserInfo implements Serializable {
    private String uid;
    private String screenName;
    private String profileImageUrl;

    public String getUid() {
        return uid;
    }

    /**
     * getUid and getQqUid return the same uid, getNickname and getName both return screenName, and
     * getAvatarUrl and getImg both return profileImageUrl.
     */
    public String getQqUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return screenName;
    }

    public String getName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getAvatarUrl() {
        return profileImageUrl;
    }

    public String getImg() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }
}
