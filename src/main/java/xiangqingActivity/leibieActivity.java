/*
 * Category screen that shows an optional header image from the "url" extra and a list backed by
 * LeibieAdapter. When a "namer" extra is present, it asks RecipeApi.loadById for the category's
 * entries. onDataLoaded takes those entries as "name,value" strings and splits them into the
 * parallel names and values lists the adapter reads. openDetail starts honsgsaoyuzuofa with the
 * activity's cid.
 */
package xiangqingActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.RecipeApi;

import java.util.ArrayList;
import java.util.List;

public class leibieActivity extends Activity{
	@SuppressLint("NewApi") 
	ListView listView;
	ImageView image;
    Utils.ListRefresher listHelper;
    /**
     * Request parameters object passed to RecipeApi.loadById with the namer value.
     */
    com.loopj.android.http.RequestParams apiClient = new com.loopj.android.http.RequestParams();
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
    /**
     * Initializes the shared ImageLoader singleton with default settings and returns it for the
     * header image.
     */
    public ImageLoader createImageLoader()
    {
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        ImageLoader loader = ImageLoader.getInstance();
        loader.init(config);
        return loader;
    }
    

	/**
	 * Kept index-aligned with values: entry i of each comes from the same response string.
	 */
	List names = new ArrayList();
	List values = new ArrayList();
	String cid;
	LeibieAdapter adapter;
	 /**
	  * An empty list leaves names, values and the list view unchanged, so the placeholder row set
	  * up in onCreate stays.
	  */
	 public void onDataLoaded(List list) {
	        	        
	            if (list.size() > 0) {
	            	names.clear();
	            	values.clear();
	                for (int i = 0; i < list.size(); i++) {
	                	// Each entry must contain a comma, or parts[1] throws; "a,b" yields name
	                	// "a" and value "b".
	                	String[] parts = ((String) list.get(i)).split(",");
	                	names.add(parts[0]);
	                	values.add(parts[1]);
	                }
	                adapter.notifyDataSetChanged();
	            }
	            
	        } 
	public void openDetail(List list)
	{
		// Starts honsgsaoyuzuofa with the current cid field as its "cid" extra, which that screen
		// uses for its recipe search.
		Intent intent = new Intent(this,honsgsaoyuzuofa.class);
		intent.putExtra("cid", cid);
		startActivity(intent);	
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Must come before setContentView, or Android throws an AndroidRuntimeException.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leibie);
        listHelper = new Utils.ListRefresher(this);
        String str = getIntent().getStringExtra("namer");
        String url = getIntent().getStringExtra("url");
        listView = (ListView) findViewById(R.id.listerre);
        image = (ImageView) findViewById(R.id.img);
        // A missing or empty url extra leaves the header ImageView without a loaded image.
        if(url!=null && !url.equals(""))
        {
        	DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
	        		.cacheOnDisk(true).build();
	        ImageLoader loader = createImageLoader();
	        loader.displayImage(url, image, options);
        }
        // names starts with the single entry "kong" so it is non-empty before data arrives; values
        // is still empty here, and onDataLoaded clears both before refilling.
        names = new ArrayList();
        names.add("kong");
        adapter = new LeibieAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LeibieItemClickListener(this));
        // Without a namer extra no request is made, and the list keeps only the "kong" entry.
        if(str!=null)
        {
        	Log.i("test", str);
        	RecipeApi.getInstance().loadById(this,str, apiClient, listHelper);
        }
        setTranslucentStatus();
    }
}
