/*
 * Lists the dishes the signed-in user has published. onCreate puts one placeholder MemberItem in
 * dishes, attaches GerenAdapter, and reads "Uid" from the "config" preferences. With an id, it
 * passes the id and a ListRefresher to RecipeUploader.initResources; without one it only shows a
 * toast. updateDishes replaces the rows with parsed entries and refreshes the adapter.
 */
package xiangqingActivity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.RecipeUploader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class gerenActivity1 extends Activity {
	
	GerenAdapter adapter;
	
	ListView list;

	Utils.ListRefresher dataHelper;
	/**
	 * Stays true until updateDishes receives a non-empty list.
	 */
	boolean firstLoad = true;
	SharedPreferences prefs;
	List dishes = new ArrayList();

	public ImageLoader initImageLoader() {
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);

		ImageLoader loader = ImageLoader.getInstance();
		loader.init(config);

		return loader;
	}

	public void updateDishes(List list) {
		// no dishes: keep the placeholder row
		if (list.size() == 0) {
			return;
		}
		// Clearing removes the placeholder together with any earlier rows.
		dishes.clear();

		// each row is "name,code,url"
		for (int i = 0; i < list.size(); ++i) {
			dome.MemberItem item = new dome.MemberItem();

			// Each entry must be a String with at least three comma-separated fields, for example
			// "Soup,1," gives name Soup, state 1 and an empty image URL. Fewer fields make the
			// index access throw.
			String row = (String) list.get(i);
			// -1 keeps a trailing empty url as rows[2].
			String[] rows = row.split(",", -1);
			item.setName(rows[0]);
			item.setState(rows[1]);
			item.setImageUrl(rows[2]);
			
			dishes.add(item);
		}

		for (int i = 0; i < dishes.size(); i++) {
			Log.i("test", ((dome.MemberItem) dishes.get(i)).getImageUrl() + "url");
		}

		// Set only after real rows have replaced the placeholder.
		firstLoad = false;

		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.viewpager1);

		dataHelper = new Utils.ListRefresher(this);

		list = (ListView)findViewById(R.id.caipiis);
		
		dome.MemberItem item = new dome.MemberItem();
		item.setId("0");
		item.setUrl("");
		item.setName("你还没发布任何菜品哦!");
		dishes.add(item);

		adapter = new GerenAdapter(this);

		list.setAdapter(adapter);
		
		prefs = getSharedPreferences("config", MODE_PRIVATE);
        
        // "kong" is the default that marks no stored user id.
        String uid = prefs.getString("Uid", "kong");
        
        if(uid.equals("kong")){
        	Toast.makeText(this, "糟糕你能在试一次吗", Toast.LENGTH_SHORT).show();
        }else {
			// A failure inside initResources is swallowed, leaving the placeholder row on screen.
			try {
				RecipeUploader.newInstance().initResources(this, dataHelper, uid);
			} catch (Exception e) {}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		finish();
	}
}
