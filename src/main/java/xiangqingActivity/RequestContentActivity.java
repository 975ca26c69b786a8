/*
 * Shows one recipe in detail. onCreate reads the name and menuId extras, shows the name as the
 * title and a banner, then hands the id, a parameter holder and a loading indicator to
 * RecipeApi.loadProductById. showDetail takes a RecipeDetail, hides the indicator, fills the
 * picture, feature and main ingredient views and appends one numbered row per step. The screen
 * finishes itself whenever it is paused.
 */
package xiangqingActivity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.RecipeApi;
import dome.RecipeDetail;
import dome.RecipeStep;

public class RequestContentActivity extends Activity {
    // 加载图片的三个步骤，第一步：创建图片加载对象
    // 1，创建图片的加载配置对象
    // 2，创建图片的加载的设置项对象
    // 3，加载图片到指定控件
    ImageView image;
    /**
     * Request parameters passed with the product id to loadProductById.
     */
    RequestParams holder = new RequestParams();
    LinearLayout zuofastart;
    /**
     * Loading indicator created in onCreate and dismissed by showDetail.
     */
    Utils.ListRefresher loader;
    TextView title, tedian, fuliao, gongxiao, zhuliao;
    RelativeLayout guanggao;

    /**
     * Loads the picture at path into imageView through the shared ImageLoader with memory and disk
     * caching, initialising the loader with a default configuration on every call.
     */
    public void loadImage(ImageView imageView, String path) {
        // 1，创建图片的加载配置对象
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(RequestContentActivity.this);
        // 2，创建图片的加载的设置项对象
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        // 3，加载图片到指定控件
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
        imageLoader.displayImage(path, imageView, options);
    }

    /**
     * Expects a non-null detail; an empty image URL shows the wutu placeholder instead of loading.
     */
    public void showDetail(RecipeDetail detail) {
        loader.dismiss();
        if (detail.getImageUrl().equals("")) {
            image.setImageDrawable(getResources().getDrawable(R.drawable.wutu));
        } else {
            loadImage(image, detail.getImageUrl());
        }
        tedian.setText("特点  :\n\n" + detail.getFeature());
        zhuliao.setText("  " + detail.getMainIngredients());
        // Without a step list the method ends after the feature and ingredients; each step row
        // goes below those already in zuofastart.
        if (detail.getSteps() != null) {
            for (int i = 0; i < detail.getSteps().size(); i++) {
                View stepView = LayoutInflater.from(RequestContentActivity.this).inflate(R.layout.item, null);
                ImageView stepImage = (ImageView) stepView.findViewById(R.id.imm);
                TextView stepText = (TextView) stepView.findViewById(R.id.zuofag);
                TextView suoyin = (TextView) stepView.findViewById(R.id.ter);
                if (((RecipeStep) detail.getSteps().get(i)).getImageUrl().equals("")) {
                    stepImage.setImageDrawable(getResources().getDrawable(R.drawable.wutu));
                } else {
                    loadImage(stepImage, ((RecipeStep) detail.getSteps().get(i)).getImageUrl());
                }
                // Step labels count from one: the third step, index 2, is labelled "3 ".
                suoyin.setText((i + 1) + " ");
                stepText.setText(((RecipeStep) detail.getSteps().get(i)).getDescription());
                zuofastart.addView(stepView);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.requestlayout);
        loader = new Utils.ListRefresher(this);
        image = (ImageView) findViewById(R.id.image); // 图片
        gongxiao = (TextView) findViewById(R.id.gongxiao);// 功效
        tedian = (TextView) findViewById(R.id.tedian);// 特点
        title = (TextView) findViewById(R.id.title); // 标题
        zhuliao = (TextView) findViewById(R.id.zhuliaotest); // 主料
        guanggao = (RelativeLayout) findViewById(R.id.guanggao);
        // The banner is shown before the remaining views are found; it needs only the guanggao
        // container.
        Utils.BannerLoader.getInstance().show(this, guanggao);
        fuliao = (TextView) findViewById(R.id.fuliaotest); // 辅料
        zuofastart = (LinearLayout) findViewById(R.id.zuofastart); // 做法
        String name = getIntent().getStringExtra("name");
        String mekedId = getIntent().getStringExtra("menuId");
        title.setText(name);
        Toast.makeText(this, "如果没有加载出来，可以试试重新加载", Toast.LENGTH_LONG).show();
        // menuId is read with getStringExtra, so the sender must have put the id in as a string.
        RecipeApi.getInstance().loadProductById(this, mekedId, holder, loader);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("test", "我已经被摧毁");
        // Finishing on pause means the screen never comes back from the back stack; opening it
        // again creates it anew and fetches the recipe again.
        finish();
    }
}
