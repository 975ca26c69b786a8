package xiangqingActivity;

import android.view.View;

/**
 * Reveals otherText only when the result data is exactly "1"; errors and other values change
 * nothing.
 */
class LoginStateListener implements ofs.ahd.dii.f.ResultCallback {
    final gerenzhongxinActivity activity;

    LoginStateListener(gerenzhongxinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String error) {
    }

    @Override
    public void onResult(String result, String data) {
        if (data != null && data.equals("1")) {
            activity.otherText.setVisibility(View.VISIBLE);
        }
    }
}
