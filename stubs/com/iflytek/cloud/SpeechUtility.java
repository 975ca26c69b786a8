// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): there is no speech service to set up.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    /**
     * The params, such as the app id, are ignored here.
     */
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
