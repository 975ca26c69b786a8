/*
 * Paged recipe list for a category id or a search name. onCreate reads "cid" and "name" from the
 * intent, binds a MenuAdapter over items to a pull-to-refresh list that accepts pulls from both
 * ends, and requests the first page from RecipeApi. onDataLoaded takes each page of products: it
 * replaces items while firstPage is true and otherwise appends, dropping entries whose code is
 * empty. requestMore schedules LoadRunnable 300 ms later, and showNotFound is the toast for a name
 * with no match.
 */
package xiangqingActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.RecipeApi;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class honsgsaoyuzuofa extends Activity {
	PullToRefreshListView pullList;
	Utils.ListRefresher listHelper;
	Typeface typeface;
    /**
     * Request parameters object handed to RecipeApi.searchRecipes together with cid, name and
     * page.
     */
    com.loopj.android.http.RequestParams apiClient = new com.loopj.android.http.RequestParams();
    MenuAdapter adapter;
    

    String cid;
	String name = null;
	/**
	 * Sent to the API as a string, starting at "1".
	 */
	int page = 1;
	/**
	 * Decides in onDataLoaded whether a page replaces items or extends them; it starts true.
	 */
	boolean firstPage = true;
	/**
	 * The list MenuAdapter shows; it holds dome.Product entries.
	 */
	List items = new ArrayList();
    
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
     * postDelayed puts LoadRunnable on the list view's UI-thread queue; what it loads is decided
     * in LoadRunnable.
     */
    public void requestMore() {
        // 延迟300毫秒后执行
        pullList.postDelayed(new LoadRunnable(this), 300);
    }
    public void onDataLoaded(List list) {
        // Runs first in every case, so the pull header resets even when the page comes back empty.
        pullList.onRefreshComplete();
        
        // An empty page only hides the loader, shows the "no more data" toast and leaves the
        // current items untouched.
        if (list.size() != 0) {

            if (firstPage) {
                listHelper.finishRefresh();
                items.clear();
                for (int i = 0; i < list.size(); i++) {
                    // A product whose code is the empty string is skipped, and a null code throws;
                    // a page of 10 products with 2 empty codes leaves 8 rows.
                    if (!((dome.Product)list.get(i)).getCode().equals("")) {
                    	
                        items.add(list.get(i));
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            }
            // Later pages append: with 20 rows shown and a page of 10 valid products, items grows
            // to 30.
            for (int i = 0; i < list.size(); i++) {
                if (!((dome.Product)list.get(i)).getCode().equals("")) {
                    items.add(list.get(i));
                }
            }
            listHelper.finishRefresh();
            adapter.notifyDataSetChanged();
            return;
        }
        // An empty page leaves items untouched and only stops the refresh indicator.
        listHelper.finishRefresh();
        Toast.makeText(this, "没有更多的数据了", Toast.LENGTH_LONG).show();
        return;
    } 
    public void showNotFound() {
        Toast.makeText(this, "可能你输入的菜不是这么叫的", Toast.LENGTH_LONG).show();
    }
    /**
     * Initializes the shared ImageLoader singleton with default settings for this activity and
     * returns it.
     */
    public ImageLoader createImageLoader()
    {
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        ImageLoader loader = ImageLoader.getInstance();
        loader.init(config);
        return loader;
    }
    @Override
    protected void onCreate(Bundle bundle){
    	super.onCreate(bundle);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	listHelper = new Utils.ListRefresher(this);
    	setContentView(R.layout.ronfqilayout); 
    	typeface = Typeface.createFromAsset(getAssets(), "fonts/xiaxi.ttf");
        cid = getIntent().getStringExtra("cid");
        name = getIntent().getStringExtra("name");
        
        setTranslucentStatus();
        
        adapter = new MenuAdapter(this);
        pullList = (PullToRefreshListView) findViewById(R.id.pullshs);
        pullList.setAdapter(adapter);
        // Mode.BOTH allows both pull-down and pull-up, and RefreshListener handles each.
        pullList.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        pullList.setOnRefreshListener(new RefreshListener(this));
    	// The first request always asks for page "1"; name is null when the intent carries no
    	// "name" extra.
    	RecipeApi.getInstance().searchRecipes(this, cid, apiClient, listHelper, name, String.valueOf(page));
    }
}
