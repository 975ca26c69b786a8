/*
 * Detail list built from a JSONArray that must be handed over through the static setData before
 * the activity is created, because onCreate reads data directly. For each JSON object it collects
 * that object's keys into a list and adds that list to groups, which XiangqingAdapter then
 * displays. loadAsync runs IconLoaderTask for one row on a new thread, and openLink opens
 * xianshiian with a URL as the "se" extra.
 */
package xiangqingActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.example.hg.meishizhuanjia.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class xiangqing extends Activity {
	/**
	 * Static, so it is shared by every instance and outlives any one activity; if it is still
	 * null, onCreate throws NullPointerException at data.length().
	 */
	static JSONArray data;
	List groups = new ArrayList();
	ListView listView;
	@SuppressLint("NewApi")
	private void setTranslucentStatus() {
        // 4.4以上系统状态栏透明
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            window.setAttributes(winParams);
        }

        // 最好同时设置一下状态栏颜色
        Utils.StatusBarHelper helper = new Utils.StatusBarHelper(this);
        helper.setTranslucent(true);
        helper.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }
	public static void setData(JSONArray jsonArray) {
		data = jsonArray;
	}

	public void loadAsync(int position, ItemViewHolder holder) {
		// Starts a separate thread per call, running IconLoaderTask with this activity, the row
		// position and its holder.
		new Thread(new IconLoaderTask(this, position, holder)).start();
	}

	public void openLink(String url) {
		Intent intent = new Intent(this, xianshiian.class);
	    intent.putExtra("se", url);
		startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.duoitem);
		setTranslucentStatus();
		// An element that is not a JSON object is printed and skipped, so groups can end up with
		// fewer entries than data.length().
		for (int j = 0; j < data.length(); j++) {
			try {
				List keys = new ArrayList();
				@SuppressWarnings("unchecked")
				Iterator<String> iter = data.getJSONObject(j).keys();
				while (iter.hasNext()) {
					keys.add(iter.next());
				}
				groups.add(keys);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		listView = (ListView) findViewById(R.id.tesit);
		listView.setAdapter(new XiangqingAdapter(this));
	}
}
