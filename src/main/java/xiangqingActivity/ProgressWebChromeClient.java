/*
 * Shows page-load progress for xianshiian's web view in a horizontal ProgressDialog kept in the
 * activity's field. The first value below 100 creates and shows the dialog, and later values
 * update it. At 100 a showing dialog is dismissed and the field cleared, so the next page load
 * builds a new one. The title view is hidden in both branches.
 */
package xiangqingActivity;

import android.app.ProgressDialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {
    final xianshiian activity;

    ProgressWebChromeClient(xianshiian owner) {
        activity = owner;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            // Only a dialog that is still showing is dismissed and cleared.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
                activity.titleView.setVisibility(View.GONE);
                activity.progressDialog = null;
            }
        } else {
            activity.titleView.setVisibility(View.GONE);
            // A null field means no dialog exists yet for this load.
            if (activity.progressDialog == null) {
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setTitle("正在努力加载.......");
                activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                activity.progressDialog.setProgress(newProgress);
                //允许用户使用“Back”键取消对话框
                activity.progressDialog.setCancelable(true);
                activity.progressDialog.show();
            } else {
                activity.progressDialog.setProgress(newProgress);
            }
        }
    }
}
