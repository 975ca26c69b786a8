// Stand-in for the ad-wall SDK (adwall.sdk.*): the offer wall. It offers nothing, so it earns no
// points and never closes by itself.
package adwall.sdk.core.offers;

import android.content.Context;

import adwall.sdk.core.callback.CloseListener;

public class ChannelGate {
    private static final ChannelGate instance = new ChannelGate();

    public static ChannelGate getInstance(Context context) {
        return instance;
    }

    public void onAppLaunch() {
    }

    public void onAppExit() {
    }

    public void setCloseListener(CloseListener listener) {
    }
}
