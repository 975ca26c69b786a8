// Stand-in for the Umeng social SDK's obfuscated QQ sign-on handler com.umeng.socialize.e.a_2
// (UMQQSsoHandler). There is no QQ app to hand on to; registering it does nothing.
package com.umeng.socialize.e;

import android.app.Activity;

public class a_2 {
    public a_2(Activity activity, String appId, String appKey) {
    }

    /** addToSocialSDK */
    public void e() {
    }
}
