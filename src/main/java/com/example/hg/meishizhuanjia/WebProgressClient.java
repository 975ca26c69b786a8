/*
 * Shows WebView page-load progress in a horizontal ProgressDialog kept on the web activity. The
 * first update below 100 creates and shows the dialog, and later updates move its bar. Reaching
 * 100 dismisses it and sets the field back to null, so the next load builds a fresh dialog.
 */
package com.example.hg.meishizhuanjia;

import android.app.ProgressDialog;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressClient extends WebChromeClient {
    final webstart webActivity;

    WebProgressClient(webstart webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // A value of 100 with no dialog showing does nothing.
        if (newProgress == 100) {
            if (webActivity.progressDialog != null
                    && webActivity.progressDialog.isShowing()) {
                webActivity.progressDialog.dismiss();
                webActivity.progressDialog = null;
            }
        } else {
            if (webActivity.progressDialog != null) {
                webActivity.progressDialog.setProgress(newProgress);
            } else {
                webActivity.progressDialog = new ProgressDialog(webActivity);
                webActivity.progressDialog.setTitle("美食专家为你加载。。。");
                webActivity.progressDialog
                        .setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                webActivity.progressDialog.setProgressDrawable(webActivity
                        .getResources().getDrawable(R.drawable.pragss_xanzhe));
                webActivity.progressDialog.setProgress(newProgress);
                // Touches outside the dialog do not cancel it while the page loads.
                webActivity.progressDialog.setCanceledOnTouchOutside(false);
                webActivity.progressDialog.show();
            }
        }
    }
}
