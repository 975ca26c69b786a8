/*
 * Shows a web page whose URL arrives as the "se" intent extra, in a window with no title bar and
 * with JavaScript enabled. Page events go to UrlWebViewClient and ProgressWebChromeClient, each
 * given this activity. The back key first steps back through the WebView's history and closes the
 * screen only when there is none left.
 */
package xiangqingActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;

@SuppressLint({ "SetJavaScriptEnabled", "InlinedApi" })
public class xianshiian extends Activity{

	WebView webView;
	TextView titleView;
	ProgressDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android throws if it is
		// requested after content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webvieew);		
		Intent intent = getIntent();
		String url = intent.getStringExtra("se");
		webView = (WebView)this.findViewById(R.id.we);
		webView.getSettings().setJavaScriptEnabled(true);
		// With this mode, cached copies are used whenever they exist, even expired ones, and the
		// network is used only on a cache miss.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.loadUrl(url);		
		titleView=(TextView)this.findViewById(R.id.wwwsw);
		webView.setWebViewClient(new UrlWebViewClient(this));
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) { 
				webView.goBack();
				return true;
			} else {
				// With no history left the activity finishes, and the key event still goes on to
				// the superclass call below.
				xianshiian.this.finish();
			}
		}
		return super.onKeyDown(keyCode, keyEvent);
	}
}
