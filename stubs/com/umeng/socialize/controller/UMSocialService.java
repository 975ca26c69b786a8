// Stand-in for the Umeng social SDK's social service com.umeng.socialize.controller.UMSocialService.
// No QQ: signing in signs in the one local account of the settings file qq-account.properties (on the
// classpath, else stubs/qq-account.properties under the working directory), answering on the main
// thread. A test can set nextSignIn to CANCEL or FAIL to make the next sign-in cancel or fail.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.exception.SocializeException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class UMSocialService {
    public static final int SIGN_IN = 0;
    public static final int CANCEL = 1;
    public static final int FAIL = 2;

    /** Outcome of the next sign-in; it goes back to SIGN_IN once used. */
    public static volatile int nextSignIn = SIGN_IN;

    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final int outcome = nextSignIn;
        nextSignIn = SIGN_IN;
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (outcome == CANCEL) {
                    listener.onCancel(platform);
                    return;
                }
                Properties account = loadAccount();
                if (outcome == FAIL || account == null) {
                    listener.onError(new SocializeException("sign-in failed"), platform);
                    return;
                }
                Bundle values = new Bundle();
                values.putString("uid", account.getProperty("uid"));
                listener.onComplete(values, platform);
            }
        });
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, final UMDataListener listener) {
        listener.onStart();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Properties account = loadAccount();
                if (account == null) {
                    listener.onComplete(-1, null);
                    return;
                }
                Map<String, Object> info = new HashMap<String, Object>();
                info.put("screen_name", account.getProperty("screen_name"));
                info.put("profile_image_url", account.getProperty("profile_image_url"));
                listener.onComplete(200, info);
            }
        });
    }

    private static Properties loadAccount() {
        InputStream in = UMSocialService.class.getResourceAsStream("/qq-account.properties");
        try {
            if (in == null) {
                in = new FileInputStream("stubs/qq-account.properties");
            }
            Properties account = new Properties();
            account.load(new InputStreamReader(in, "UTF-8"));
            in.close();
            return account;
        } catch (IOException e) {
            return null;
        }
    }
}
