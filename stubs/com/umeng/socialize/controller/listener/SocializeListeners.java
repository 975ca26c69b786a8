// Stand-in for the Umeng social SDK's com.umeng.socialize.controller.listener.SocializeListeners: the sign-in
// and user-info listeners.
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

public class SocializeListeners {

    public interface UMAuthListener {
        void onStart(SHARE_MEDIA platform);

        /** values hold "uid" */
        void onComplete(Bundle values, SHARE_MEDIA platform);

        void onError(SocializeException error, SHARE_MEDIA platform);

        void onCancel(SHARE_MEDIA platform);
    }

    public interface UMDataListener {
        void onStart();

        /** status 200 is success; info holds "screen_name" and "profile_image_url" */
        void onComplete(int status, Map info);
    }
}
