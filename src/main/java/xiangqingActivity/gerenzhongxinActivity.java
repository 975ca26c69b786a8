/*
 * Runs a profile page: it shows the nickname and avatar from saved preferences or from a login
 * reply, a ViewPager of five recommendation images, and buttons wired to listener classes.
 * onCreate loads fonts and styles the views, asks RequestClient for a login code, swaps in a
 * slower pager scroller by reflection, builds the five image views for ViewPagerAdapter, and
 * starts a timer that runs CarouselTask. showRecommend parses comma strings into MemberItems, and
 * refreshRecommendImages maps them onto the five views by index. logout clears the saved login
 * keys and resets the page, and onDestroy cancels the timer.
 */
package xiangqingActivity;

import Utils.CircleImageView;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.RecipeUploader;

import dome.MemberItem;
import dome.UserInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class gerenzhongxinActivity extends Activity {


    TextView statusButton;//注销
    ViewPager viewPager;
    public CircleImageView avatarView;
    TextView myJiaText;
    TextView otherText;
    RelativeLayout homeLayout;
    TextView onButton;
    TextView offText;

    TextView wodecaiText;
    TextView publishText;
    Typeface typeface;
    SharedPreferences prefs;

    Handler handler = new ProfileHandler(this);
    public TextView userIdText;
    Typeface secondTypeface;

    /**
     * Sends a "code" request through the RequestClient singleton; the reply goes to
     * LoginStateListener, not to the caller.
     */
    public void requestCode() {
        sdk.client.net.RequestClient.getInstance(this).request("code", new LoginStateListener(this));
    }

    /**
     * Sets the nickname and loads the avatar URL with memory and disk caching; it writes nothing
     * to prefs, so the next onCreate still shows the saved name.
     */
    public void showUserInfo(UserInfo userInfo) {
        userIdText.setText(userInfo.getNickname());
        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        getImageLoader().displayImage(userInfo.getAvatarUrl(), avatarView, imageOptions);

    }

    /**
     * Number of pager slots; onCreate makes exactly this many image views, and the loops in
     * refreshRecommendImages and logout run up to it.
     */
    int imageCount = 5;
    List<ImageView> imageViews=new ArrayList<ImageView>();
    int pageIndex=0;
    /**
     * Rebuilt by showRecommend with 0 to 5 items; item i is shown in imageViews[i] and its
     * listener is given i.
     */
    List<MemberItem> recommendItems=new ArrayList<MemberItem>();
    /**
     * Entries are comma strings of the form name,state,imageUrl,id, and at least four fields are
     * required. Only the first 5 entries are read, and entries whose state is "0" are dropped. For
     * example, 5 inputs with one state "0" give 4 items.
     */
    public void showRecommend(List recommendRows) {
        recommendItems.clear();
        final int count = recommendRows.size() > 5 ? 5 : recommendRows.size();
        for (int i = 0; i < count; i++) {
            MemberItem recommendItem = new MemberItem();
            // A row with fewer than four fields throws here, and the exception leaves
            // showRecommend, so recommendItems keeps the items added so far and
            // refreshRecommendImages is not reached.
            String[] infos = ((String) recommendRows.get(i)).split(",");
            recommendItem.setName(infos[0]);

            recommendItem.setState(infos[1]);

            recommendItem.setImageUrl(infos[2]);
            recommendItem.setId(infos[3]);

            // A state-"0" entry takes no slot and later items move up, so states 1,0,1 fill slots
            // 0 and 1.
            if (!infos[1].equals("0")) {
                recommendItems.add(recommendItem);
            }
        }

        // Runs even when every row was dropped, which then resets all slots to the default image.
        refreshRecommendImages();
    }

    /**
     * Loads one image per item into imageViews[0..size-1]; the other slots are reset to the
     * default drawable and their click listener is removed.
     */
    public void refreshRecommendImages() {
        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();
        // Only slots 0..size-1 get a MovieClickListener, each carrying its own index.
        if (recommendItems.size() > 0) {
            for (int i = 0; i < recommendItems.size(); i++) {
                imageViews.get(i).setOnClickListener(new MovieClickListener( gerenzhongxinActivity.this,i));
            }
            // slots past the items get the default image back and no listener
            for (int i = recommendItems.size(); i < imageCount; i++) {
                imageViews.get(i).setImageDrawable(getResources().getDrawable(R.drawable.xiaohuangren));
                imageViews.get(i).setOnClickListener(null);
            }
            // For 1 to 4 items only the item images are loaded and scale types are left as they
            // were. 5 items switch all five views to FIT_CENTER, which stays until logout sets
            // FIT_XY again.
            if (recommendItems.size() == 1) {//
                if (recommendItems.size() == 1) {
                    getImageLoader().displayImage(recommendItems.get(0).getImageUrl(), (ImageView) imageViews.get(0), imageOptions);
                } else {    //默认图片
                    imageViews.get(1).setScaleType(ScaleType.FIT_CENTER);
                    imageViews.get(2).setScaleType(ScaleType.FIT_CENTER);
                    imageViews.get(3).setScaleType(ScaleType.FIT_CENTER);
                    imageViews.get(4).setScaleType(ScaleType.FIT_CENTER);
                    imageViews.get(1).setImageDrawable(getResources().getDrawable(R.drawable.xiaohuangren));
                    imageViews.get(2).setImageDrawable(getResources().getDrawable(R.drawable.xiaohuangren));
                    imageViews.get(3).setImageDrawable(getResources().getDrawable(R.drawable.xiaohuangren));
                    imageViews.get(4).setImageDrawable(getResources().getDrawable(R.drawable.xiaohuangren));
                }
            }
            if (recommendItems.size() == 2) {
                if (recommendItems.size() == 2) {
                    Log.i("test",recommendItems.size()+"调用=============================");
                    getImageLoader().displayImage(recommendItems.get(0).getImageUrl(), (ImageView) imageViews.get(0), imageOptions);
                    getImageLoader().displayImage(recommendItems.get(1).getImageUrl(), (ImageView) imageViews.get(1), imageOptions);
                } else {
                    imageViews.get(2).setScaleType(ScaleType.FIT_CENTER);
                    imageViews.get(3).setScaleType(ScaleType.FIT_CENTER);
                    imageViews.get(4).setScaleType(ScaleType.FIT_CENTER);
                    imageViews.get(2).setImageDrawable(getResources().getDrawable(R.drawable.xiaohuangren));
                    imageViews.get(3).setImageDrawable(getResources().getDrawable(R.drawable.xiaohuangren));
                    imageViews.get(4).setImageDrawable(getResources().getDrawable(R.drawable.xiaohuangren));
                }
            }
            if (recommendItems.size() == 3) {
                if (recommendItems.size() == 3) {
                    getImageLoader().displayImage(recommendItems.get(0).getImageUrl(), (ImageView) imageViews.get(0), imageOptions);
                    getImageLoader().displayImage(recommendItems.get(1).getImageUrl(), (ImageView) imageViews.get(1), imageOptions);
                    getImageLoader().displayImage(recommendItems.get(2).getImageUrl(), (ImageView) imageViews.get(2), imageOptions);
                } else {
                    imageViews.get(3).setScaleType(ScaleType.FIT_CENTER);
                    imageViews.get(4).setScaleType(ScaleType.FIT_CENTER);
                    imageViews.get(3).setImageDrawable(getResources().getDrawable(R.drawable.xiaohuangren));
                    imageViews.get(4).setImageDrawable(getResources().getDrawable(R.drawable.xiaohuangren));
                }
            }
            if (recommendItems.size() == 4) {
                if (recommendItems.size() == 4) {
                    getImageLoader().displayImage(recommendItems.get(0).getImageUrl(), (ImageView) imageViews.get(0), imageOptions);
                    getImageLoader().displayImage(recommendItems.get(1).getImageUrl(), (ImageView) imageViews.get(1), imageOptions);
                    getImageLoader().displayImage(recommendItems.get(2).getImageUrl(), (ImageView) imageViews.get(2), imageOptions);
                    getImageLoader().displayImage(recommendItems.get(3).getImageUrl(), (ImageView) imageViews.get(3), imageOptions);
                } else {
                    imageViews.get(4).setScaleType(ScaleType.FIT_CENTER);
                    imageViews.get(4).setImageDrawable(getResources().getDrawable(R.drawable.xiaohuangren));
                }
            }
            if (recommendItems.size() == 5) {
                imageViews.get(0).setScaleType(ScaleType.FIT_CENTER);
                imageViews.get(1).setScaleType(ScaleType.FIT_CENTER);
                imageViews.get(2).setScaleType(ScaleType.FIT_CENTER);
                imageViews.get(3).setScaleType(ScaleType.FIT_CENTER);
                imageViews.get(4).setScaleType(ScaleType.FIT_CENTER);

                getImageLoader().displayImage(recommendItems.get(0).getImageUrl(), (ImageView) imageViews.get(0), imageOptions);
                getImageLoader().displayImage(recommendItems.get(1).getImageUrl(), (ImageView) imageViews.get(1), imageOptions);
                getImageLoader().displayImage(recommendItems.get(2).getImageUrl(), (ImageView) imageViews.get(2), imageOptions);
                getImageLoader().displayImage(recommendItems.get(3).getImageUrl(), (ImageView) imageViews.get(3), imageOptions);
                getImageLoader().displayImage(recommendItems.get(4).getImageUrl(), (ImageView) imageViews.get(4), imageOptions);
            }
        } else {  //默认图片
            // With no items, every slot shows the default drawable and loses its listener.
            for (int i = 0; i < imageCount; i++) {
                imageViews.get(i).setImageDrawable(getResources().getDrawable(R.drawable.xiaohuangren));
                imageViews.get(i).setOnClickListener(null);
            }
        }
    }

    /**
     * java.util.Timer runs CarouselTask on its own background thread, not the UI thread: first 1 s
     * after onCreate schedules it, then every 6 s.
     */
    Timer timer = new Timer();
    TimerTask timerTask = new CarouselTask(this);

    /**
     * Hands the login result, prefs and statusButton to RecipeUploader.bindQqAccount; this method
     * saves nothing itself.
     */
    public void performLogin(final UserInfo userInfo) {
        RecipeUploader.newInstance().bindQqAccount(this, prefs, userInfo.getUid(), userInfo, statusButton);
    }

    /**
     * Each key gets its own edit and synchronous commit, four writes in all; the empty Uid is what
     * onCreate checks, so the next launch keeps the button's layout text. recommendItems is not
     * cleared, so a later refreshRecommendImages shows the old images again.
     */
    public void logout() {
        prefs.edit().putString("Uid", "").commit();
        prefs.edit().putString("qq_Uid", "").commit();
        prefs.edit().putString("name", "").commit();
        prefs.edit().putString("img", "").commit();
        userIdText.setText("游客");
        statusButton.setText("登陆");
        avatarView.setImageDrawable(getResources().getDrawable(R.drawable.maomi));
        for (int i = 0; i < imageCount; i++) {
            imageViews.get(i).setScaleType(ScaleType.FIT_XY);
            imageViews.get(i).setImageDrawable(getResources().getDrawable(R.drawable.xiaohuangren));
            imageViews.get(i).setOnClickListener(null);
        }
    }

    /**
     * Initialises the ImageLoader singleton with a default configuration on each call before
     * returning it; Universal Image Loader ignores init once it is configured, so the first call's
     * configuration stays.
     */
    public ImageLoader getImageLoader() {
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        ImageLoader il = ImageLoader.getInstance();
        il.init(config);
        return il;
    }
    ViewPagerAdapter pagerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gerenzhonginlayout);
        prefs = getSharedPreferences("config", MODE_PRIVATE);



        // The same font file is loaded a second time below as secondTypeface for the two section
        // titles.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/xiaxi.ttf");
        // Falls back to "kong" when no user is saved; it is passed to saveUserData at the end of
        // onCreate.
        String prefsUid = prefs.getString("Uid", "kong");//UID
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        userIdText = (TextView) findViewById(R.id.uides);
        avatarView = (CircleImageView) findViewById(R.id.touxiang);
        myJiaText = (TextView) findViewById(R.id.wodejia);
        otherText = (TextView) findViewById(R.id.qita);
        otherText.setTypeface(typeface);
        // getBackground() must return a drawable for each styled view, so each needs a background
        // in the layout or setAlpha throws.
        otherText.getBackground().setAlpha(150);
        myJiaText.getBackground().setAlpha(150);
        myJiaText.setTypeface(typeface);
        homeLayout = (RelativeLayout) findViewById(R.id.home_code);
        userIdText.setTypeface(typeface);

        onButton = (TextView) findViewById(R.id.uides_on);
        onButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        onButton.getPaint().setAntiAlias(true);
        onButton.getBackground().setAlpha(120);

        // Starts the code request before the views below are set up. The result arrives through
        // LoginStateListener.
        requestCode();
        onButton.setOnClickListener(new BackpackClickListener(this));
        otherText.setOnClickListener(new IntegralClickListener(this));
        ////////////////////////
        int background = new Random().nextInt(3);
        // nextInt(3) returns 0, 1 or 2, so exactly one of the three backgrounds is set each time
        // the screen is created.
        if (background == 0) {
            homeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.das));
        }
        if (background == 1) {
            homeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.hgy));
        }
        if (background == 2) {
            homeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.ngh));

        }
        ///////////////////////
        offText = (TextView) findViewById(R.id.uides_off);
        offText.setTypeface(typeface);
        offText.getBackground().setAlpha(120);
        avatarView.setOnClickListener(new ToggleVisibilityListener(this));
        ////////////////////////////////////////
        secondTypeface = Typeface
                .createFromAsset(getAssets(), "fonts/xiaxi.ttf");
        TextView recommendTitle = (TextView) findViewById(R.id.dasfa);
        TextView mineTitle = (TextView) findViewById(R.id.dasfas);
        recommendTitle.setTypeface(secondTypeface);
        mineTitle.setTypeface(secondTypeface);
        statusButton = (TextView) findViewById(R.id.zhuantai_zhuxiao);
        statusButton.setTypeface(typeface);
        statusButton.getBackground().setAlpha(120);
        {
            // A non-empty saved Uid counts as logged in and switches the button to the logout
            // label; otherwise it keeps its layout text.
            String uid = prefs.getString("Uid", "");
            if (!uid.equals("")) {
                statusButton.setText("注销");
            }
        }

        statusButton.setOnClickListener(new LoginOrLogoutListener(this));

        {
            // A saved name shows at once without waiting for the login reply; an empty name skips
            // the avatar too, even when img is set.
            String name = prefs.getString("name", "");
            String img = prefs.getString("img", "");
            if (!name.equals("")) {
                userIdText.setText(name);
                DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
                getImageLoader().displayImage(img, avatarView, imageOptions);
            }
        }

        LinearLayout guanggao = (LinearLayout) findViewById(R.id.guanggao);
        ////////////////
        wodecaiText = (TextView) findViewById(R.id.wodecai);
        wodecaiText.setTypeface(typeface);
        wodecaiText.getBackground().setAlpha(120);
        wodecaiText.setOnClickListener(new ProfileClickListener(this));
        publishText = (TextView) findViewById(R.id.fabu);
        publishText.setTypeface(typeface);
        publishText.getBackground().setAlpha(120);
        publishText.setOnClickListener(new SecondProfileClickListener(this));
        offText.setOnClickListener(new ToggleSimpleListener(this));
        ////////////////////////
        try {
            // Reflection replaces ViewPager's scroller field (support-v4 names it "mScroller")
            // with SlowScroller. If the field is missing, the exception is swallowed and the
            // default scroll speed stays.
            Field scrollerField;
            scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // The accelerating interpolator makes each page change start slowly and speed up
            // toward its end.
            SlowScroller scroller = new SlowScroller(this,
                    this, new AccelerateInterpolator());//插补器加速
            scrollerField.set(viewPager, scroller);
        } catch (Exception e) {
        }

        // All five views are built before refreshRecommendImages runs, since it indexes imageViews
        // up to imageCount.
        for (int i = 0; i < imageCount; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ScaleType.FIT_XY);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.xiaohuangren));

            imageViews.add(imageView);
        }
        pagerAdapter = new ViewPagerAdapter(gerenzhongxinActivity.this);
        viewPager.setAdapter(pagerAdapter);

        // recommendItems is still empty here, so this resets every slot to the default image with
        // no listener.
        refreshRecommendImages();
        timer.schedule(timerTask, 1000,6000);

        try {
            // Saves the uid and name, falling back to "游客" when no name is stored; any exception
            // is only printed.
            String name = prefs.getString("name", "游客");

            RecipeUploader.newInstance().saveUserData(this,prefsUid,name);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // A cancelled Timer cannot schedule again, so resuming the carousel needs a new Timer and
        // a new task.
        timer.cancel();
        super.onDestroy();
    }
}
