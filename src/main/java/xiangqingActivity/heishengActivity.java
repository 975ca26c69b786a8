/*
 * Full-screen activity that shows heshenglayout with no title bar and a transparent status bar. It
 * finishes itself as soon as it is paused, so leaving it ends it.
 */
package xiangqingActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.example.hg.meishizhuanjia.R;

public class heishengActivity extends Activity {
    @SuppressLint("NewApi")
    private void setTranslucentStatus() {
        // 4.4以上系统状态栏透明
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // OR-ing in the flag keeps the window's other flags set.
            winParams.flags |= bits;
            window.setAttributes(winParams);
        }

        // 最好同时设置一下状态栏颜色
        Utils.StatusBarHelper helper = new Utils.StatusBarHelper(this);
        helper.setTranslucent(true);
        helper.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }
    @Override
    protected void onCreate(Bundle bundle){
        super.onCreate(bundle);
        // This must run before setContentView, or Android throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.heshenglayout);
        setTranslucentStatus();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Calling finish here means returning to the app never shows this screen again; it has to
        // be started anew.
        finish();
    }
}
