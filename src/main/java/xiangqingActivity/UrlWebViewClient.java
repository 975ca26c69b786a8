/*
 * Keeps navigation inside xianshiian's web view: each requested URL is loaded into the same view.
 */
package xiangqingActivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlWebViewClient extends WebViewClient {
    final xianshiian activity;

    UrlWebViewClient(xianshiian owner) {
        activity = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);//如果不需要其他对点击链接事件的处理返回true，否则返回false
        // true tells the web view that this client has handled the load itself.
        return true;
    }
}
