/*
 * Shows otherText only when the result data is exactly "1"; any other data leaves its visibility
 * unchanged, and error messages are ignored.
 */
package xiangqingActivity;

import android.view.View;

class LoginStateListener implements sdk.client.net.RequestClient.ResultCallback {
    final gerenzhongxinActivity activity;

    LoginStateListener(gerenzhongxinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String error) {
    }

    @Override
    public void onResult(String result, String data) {
        if (data != null && data.equals("1")) {
            activity.otherText.setVisibility(View.VISIBLE);
        }
    }
}
