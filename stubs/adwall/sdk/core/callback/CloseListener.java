// Stand-in for the ad-wall SDK (adwall.sdk.*): told when the ad wall closes.
package adwall.sdk.core.callback;

import android.content.Context;

public interface CloseListener {
    void onClose(Context context);
}
