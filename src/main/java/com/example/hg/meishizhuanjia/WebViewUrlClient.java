/*
 * Loads every URL the WebView asks about into that same view and returns true, so navigation stays
 * in this view.
 */
package com.example.hg.meishizhuanjia;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient {
    final webstart webActivity;

    WebViewUrlClient(webstart webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
