// Stand-in for the Umeng social SDK's QQ sign-on handler com.umeng.socialize.sso.UMQQSsoHandler. There is no QQ
// app to hand on to; registering it does nothing.
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler {
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
    }

    public void addToSocialSDK() {
    }
}
