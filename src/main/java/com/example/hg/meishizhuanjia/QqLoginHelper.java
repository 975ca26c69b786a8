/*
 * Drives QQ login through the social SDK. The constructor registers the QQ SSO handler, so the
 * context must be an Activity. loginQq starts OAuth with a QqAuthListener, which stores uid here
 * and calls fetchUserInfo; the QqUserInfoListener it creates then reads uid and context back from
 * this helper.
 */
package com.example.hg.meishizhuanjia;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMQQSsoHandler;

public class QqLoginHelper {
    Context context;
    String uid;

    UMSocialService shareController;
    public QqLoginHelper(Context context) {
        this.context = context;

        shareController = UMServiceFactory.getUMSocialService("com.umeng.login");
        new UMQQSsoHandler((Activity) context, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY").addToSocialSDK();
    }
    private void authorize(SHARE_MEDIA platform) {
        shareController.doOauthVerify(context, platform, new QqAuthListener(this));
    }
    public void loginQq(){
        authorize(SHARE_MEDIA.QQ);
    }
    final void fetchUserInfo(SHARE_MEDIA platform) {
        shareController.getPlatformInfo(context, platform, new QqUserInfoListener(this));
    }
}
