/*
 * Opens the "url" intent extra in a full-screen WebView with JavaScript, zoom controls and a wide
 * viewport, and picks a default zoom from the screen density. Back first walks the WebView
 * history; with no history left, the first press shows a confirmation toast and the second press
 * broadcasts "start_play", tears down the WebView and finishes. A helper thread is started on
 * every back press that has no history to go back to. onResume broadcasts "Pause".
 */
package com.example.hg.meishizhuanjia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class webstart extends Activity {

    //网络访问
    WebView webView;
    LinearLayout rootLayout;

    //窗口
    ProgressDialog progressDialog;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.webviewlayput);
        //获取intent传过来的值
        String url = getIntent().getStringExtra("url");

        webView = (WebView) findViewById(R.id.web);
        rootLayout = (LinearLayout) findViewById(R.id.root);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);

        dealStatusBar();

        DisplayMetrics displayMetrics = this.getResources()
                .getDisplayMetrics();
        int densityDpi = displayMetrics.densityDpi;
        // Densities other than high, medium and low, such as xhdpi, keep the MEDIUM default.
        ZoomDensity zoomDensity = ZoomDensity.MEDIUM;
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = ZoomDensity.FAR;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = ZoomDensity.CLOSE;
                break;
        }
        // 默认初始化的缩放为该密度值
        webView.getSettings().setDefaultZoom(zoomDensity);
        // A missing url only logs, and the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        } else {
            Log.i("test", "连接地址为空");
        }

        // The clients are attached after loadUrl has been called.
        webView.setWebViewClient(new WebViewUrlClient(this));
        webView.setWebChromeClient(new WebProgressClient(this));
    }

    @SuppressLint("NewApi")
    private void dealStatusBar() {
        // The translucent status flag is set only on API 19 and later, but the tint helper below
        // is set up on every version.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            params.flags |= bits;
            window.setAttributes(params);
        }
        Utils.StatusBarHelper helper = new Utils.StatusBarHelper(this);
        helper.setTintEnabled(true);
        helper.setTintColor(Color.TRANSPARENT);
    }

    int pendingCount = 0;
    int exitCount = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // A back key with WebView history is consumed by going back one page, so the exit counter
        // is not touched.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                handled = true;
            } else {
                exitCount++;
                // Only an exact count of 2 exits: the "start_play" broadcast is sent first, then
                // the views are removed and the WebView is stopped and destroyed before finish.
                if (exitCount == 2) {
                    handled = false;
                    try {
                        Intent intent = new Intent();
                        intent.setAction("start_play");
                        webstart.this.sendBroadcast(intent);


                        rootLayout.removeAllViews();
                        webView.clearHistory();
                        webView.clearView();
                        webView.stopLoading();
                        webView.destroy();
                        this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(this, "真的要退出访问吗  ?", Toast.LENGTH_LONG).show();
                }
                // This thread is started on every back press without history, including the one
                // that exits.
                Thread t = new Thread(new ExitCountResetRunnable(this));
                t.start();
                // The back key is reported as not handled on both the toast path and the exit
                // path, and super.onKeyDown is not called for it.
                handled = false;
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A "Pause" broadcast is sent each time this screen becomes active again.
        Intent intent = new Intent();
        intent.setAction("Pause");
        webstart.this.sendBroadcast(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
