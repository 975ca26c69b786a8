/*
 * Dish detail screen. onCreate reads the dish id from the "MovevbId" extra, binds the views, shows
 * a banner in adBanner, and then starts CaipingRunnable on a new thread. setDish is the hand-off
 * back: it stores the RecipeDetail and sends message 1 to CaipingHandler, which runs on the main
 * thread. initImageLoader sets up the process-wide ImageLoader with a default configuration.
 */
package xiangqingActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class caipingActivity extends Activity {
	
	ImageView image;
	String dishId;
	dome.RecipeDetail dish;
	
	TextView title;
	TextView effect;
	TextView feature;
	TextView mainText;
	TextView auxText;
	
	LinearLayout startLayout;
	RelativeLayout adBanner;

	/**
	 * Created during construction on the main thread, so its messages are handled there.
	 */
	Handler handler = new CaipingHandler(this);
	
	public ImageLoader initImageLoader() {
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);

		ImageLoader loader = ImageLoader.getInstance();
		loader.init(config);

		return loader;
	}

	/**
	 * Can be called from any thread. The field is written before the message is sent, so the
	 * handler reads the new dish.
	 */
	public void setDish(dome.RecipeDetail dish) {
		this.dish = dish;

		Message message = new Message();
		message.what = 1;
		handler.sendMessage(message);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, or the window feature cannot be requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.requestlayout);

		Intent intent = getIntent();

		dishId = intent.getStringExtra("MovevbId");
		
		image = (ImageView) findViewById(R.id.image);

		startLayout = (LinearLayout) findViewById(R.id.zuofastart);

		adBanner = (RelativeLayout) findViewById(R.id.guanggao);

		Utils.BannerLoader.getInstance().show(this, adBanner);

		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		title = (TextView) findViewById(R.id.title);
		effect = (TextView) findViewById(R.id.gongxiao);
		feature = (TextView) findViewById(R.id.tedian);
		
		mainText = (TextView) findViewById(R.id.zhuliaotest);
		auxText = (TextView) findViewById(R.id.fuliaotest);
		
		// Started last so every view field is set before the worker runs.
		new Thread(new CaipingRunnable(this)).start();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		finish();
	}
}
