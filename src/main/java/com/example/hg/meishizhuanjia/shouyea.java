/*
 * Builds the home screen: a three-page banner pager with dots, a cover image, eight tag images
 * with captions, and a list of six recipe rows filled from server data. onCreate binds the views,
 * fires keyed data requests and API calls, and finishes with checkNetworkAndLoad, which shows
 * loading and requests the list when a network is up. Several methods only post numbered messages
 * to handler, so HomeHandler applies those changes on the main thread. onDataLoaded is where
 * fetched groups and tags become the tag images and the random recipe rows.
 */
package com.example.hg.meishizhuanjia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import dome.RecipeItem;
import dome.category.MenuTag;
import dome.category.CategoryItem;
import dome.category.CategoryGroup;
import xiangqingActivity.honsgsaoyuzuofa;

/**
 * 首页
 */
public class shouyea extends Activity {

    //字体
    Typeface fontTypeface;
    ImageView refreshButton;
    FrameLayout bottomFrame;
    TextView messageText;
    TextView titleText;
    /**
     * 广告轮播的View
     */
    ViewPager viewPager;
    /**
     * 广告轮播适配器
     */
    HomePagerAdapter pagerAdapter;
    /**
     * 轮播广告的点
     */
    TextView dotOne;
    TextView dotTwo;
    TextView dotThree;
    LinearLayout listLayout;
    List<RecipeItem> itemList;
    ImageView leftTopImage;
    EditText searchEdit;
    ImageView rightTopImage;
    ImageView childImageA;
    ImageView childImageB;
    ImageView childImageC;
    ImageView childImageD;
    ImageView childImageE;
    ImageView childImageF;
    /**
     * 控件
     */
    ScrollView scrollView;
    TextView leftTopText;
    TextView rightTopText;
    //缓存数据的列表
    List<CategoryGroup> cache;
    TextView moreText;
    //数据管理器
    Utils.ListRefresher dataLoader;
    ImageView coverImage;
    LinearLayout adsLayout;
    /**
     * 连接管理器
     */
    ConnectivityManager connectivityManager;
    /**
     * 缓存
     */
    SharedPreferences preferences;
    Utils.UpdateDialog helper;
    /**
     * 窗口
     */
    AlertDialog loadingDialog;
    String categoryId = "18";
    List dataList = new ArrayList();
    /**
     * One request-parameter object is created empty and shared by the loadList and loadCoverUrl
     * calls.
     */
    com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
    int counter = 0;
    int visibleCount = 3;
    String slogan = "美食有你才精彩......";
    /**
     * The timer is cancelled in onDestroy, which stops any task scheduled on it.
     */
    Timer autoScrollTimer = new Timer();
    TimerTask autoScrollTask = new CarouselTimerTask(this);
    Handler timerHandler = new BannerHandler(this);
    List<View> cachedItems = new ArrayList<View>();
    //首页消息处理器
    Handler handler = new HomeHandler(this);
    //网络状况
    int netStatus = 0;

    /**
     * Posts what=2; checkNetworkAndLoad calls this just before it requests the list.
     */
    public void showLoading() {
        Message msg = new Message();
        msg.what = 2;
        handler.sendMessage(msg);
    }

    /**
     * max is passed unchanged, as arg1, to the handler's what=4 case.
     */
    public void setDownloadMax(int max) {
        Message msg = new Message();
        msg.what = 4;
        msg.arg1 = max;
        handler.sendMessage(msg);
    }

    //设置首页的监听器
    public void bindPageListener(ViewPager viewPager) {
        viewPager.setOnPageChangeListener(new HomePageChangeListener(this));
    }

    /**
     * Shows url in imageView with memory and disk caching, using the loader returned by
     * imageLoader().
     */
    public void loadImage(ImageView imageView, String url) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(
                true).cacheOnDisk(true).build();
        imageLoader().displayImage(url,
                imageView, options);
    }

    /**
     * @param layout
     * @param list
     */
    public void fillList(LinearLayout layout, List<RecipeItem> list) {
        // The old rows are removed first, so each call replaces the list instead of appending to
        // it.
        layout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.shujuadaper, null);
            ImageView im = (ImageView) view.findViewById(R.id.im);
            TextView wen = (TextView) view.findViewById(R.id.wen);
            TextView wen2 = (TextView) view.findViewById(R.id.wen2);
            wen.setTypeface(fontTypeface);
            wen2.setTypeface(fontTypeface);
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(
                    true).cacheOnDisk(true).build();
            // Each row's picture comes from the item's getImageUrl and is cached in memory and on
            // disk.
            imageLoader().displayImage(list.get(i).getImageUrl(),
                    im, options);
            if (wen != null) {
                wen.setText(list.get(i).getTitle());
            } else {
                wen.setText("菜品不知道去哪里了");
            }
            if (wen2 != null) {
                wen2.setText("唯有美食不会辜负你");
            } else {
                wen2.setText("糟糕");
            }
            layout.addView(view);

            //列表监听事件
            view.setOnClickListener(new ItemClickListener(this, list, i));
        }
    }

    /**
     * The notice text travels as obj on a what=8 message.
     */
    public void sendNotice(String notice) {
        Message msg = new Message();
        msg.what = 8;
        msg.obj = notice;
        handler.sendMessage(msg);
    }

    //首页数据
    @SuppressWarnings("unchecked")
    public void onDataLoaded(List<CategoryGroup> list, final List<MenuTag> tags) {
        // Message 10 is posted before any view is touched, so the handler gets it even if a later
        // step throws.
        handler.sendEmptyMessage(10);
        //隐藏刷新动画
        refreshButton.clearAnimation();
        // Both the row list and the previous cache are emptied before the new data replaces them.
        itemList.clear();
        cache.clear();
        //赋予列表
        cache = (ArrayList<CategoryGroup>) list;
        dataList = list;
        //更新顶部
        leftTopText.setText(tags.get(0).getName());
        rightTopText.setText(tags.get(1).getName());

        //绑定数据
        leftTopImage.setTag(tags.get(0));
        rightTopImage.setTag(tags.get(1));
        childImageA.setTag(tags.get(2));
        childImageB.setTag(tags.get(3));
        childImageC.setTag(tags.get(4));
        childImageD.setTag(tags.get(5));
        childImageE.setTag(tags.get(6));
        childImageF.setTag(tags.get(7));


        loadImage(leftTopImage, tags.get(0).getImageUrl());
        loadImage(rightTopImage, tags.get(1).getImageUrl());
        loadImage(childImageA, tags.get(2).getImageUrl());
        loadImage(childImageB, tags.get(3).getImageUrl());
        loadImage(childImageC, tags.get(4).getImageUrl());
        loadImage(childImageD, tags.get(5).getImageUrl());
        loadImage(childImageE, tags.get(6).getImageUrl());
        loadImage(childImageF, tags.get(7).getImageUrl());


        //更新下面的列表
        RecipeItem li = null;

        Random r = new Random();
        for (int i = 0; i < 6; i++) {

            // A random group index in [0, list.size()); an empty list makes nextInt throw, and
            // several rows may pick the same group.
            int ranNum = r.nextInt(list.size());
            li = new RecipeItem();
            // Row i takes item i of the chosen group, so every group must hold at least six items;
            // for example, i=3 with ranNum=1 uses the fourth item of group 1.
            li.setName(((CategoryItem) cache.get(ranNum).getItems().get(i)).getName());
            li.setId(((CategoryItem) cache.get(ranNum).getItems().get(i)).getId());
            li.setPicture(((CategoryItem) cache.get(ranNum).getItems().get(i)).getPicture());
            //首页信息标签循环
            int loop = i + 8;
            if (loop >= 14) {
                loop = 5;
            }
            li.setTagImage(tags.get(loop).getImageUrl());
            //更新列表
            itemList.add(li);
        }
        //填充列表
        fillList(listLayout, itemList);
    }

    public void onDownloadComplete() {
        Message msg = new Message();
        msg.what = 6;
        handler.sendMessage(msg);
    }

    /**
     * The progress value is carried unchanged as arg1 on a what=5 message.
     */
    public void updateDownloadProgress(int progress) {
        Message msg = new Message();
        msg.what = 5;
        msg.arg1 = progress;
        handler.sendMessage(msg);
    }

    //按key读取缓存数据
    public void loadData(String key) {
        // Sends a request for key through the RequestClient singleton, and the callback receives
        // the same key that was requested.
        sdk.client.net.RequestClient.getInstance(this).request(key, new HomeDataCallback(this, key));
    }

    public void onDownloadFailed() {
        Message msg = new Message();
        msg.what = 7;
        handler.sendMessage(msg);
    }

    /**
     * The text is carried as obj on a what=3 message.
     */
    public void sendMessageText(String text) {
        Message msg = new Message();
        msg.what = 3;
        msg.obj = text;
        handler.sendMessage(msg);
    }

    //检测联网状态及加载数据。
    public void checkNetworkAndLoad() {
        // With no network only a toast is shown. showLoading() is not called and no request is made.
        if (!isNetworkConnected()) {
            Toast toast = Toast.makeText(this, "没有网络辣，请检查网络设置", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            this.showLoading();
            // The list request uses the shared params object.
            RecipeApi.getInstance().loadList(this, params);
        }
    }

    public void loadCover(final String url) {
        String coverUrl = "http://" + ServerUrls.serverHost + "/androidservice/phonese" + url.split("phonese")[1];
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(
                true).cacheOnDisk(true).build();
        imageLoader().displayImage(coverUrl,
                coverImage, options);
        // The same URL is loaded a second time with CoverLoadListener, so that listener receives
        // the loaded result as well as the direct display above.
        imageLoader().loadImage(coverUrl, options, new CoverLoadListener(this));
    }

    /**
     * Every call passes a default configuration to the shared ImageLoader singleton. Universal
     * Image Loader keeps the first configuration and ignores later init calls, so repeat calls
     * only return the instance.
     */
    public ImageLoader imageLoader() {
        // 初始化ImageLoader的配置
        ImageLoaderConfiguration imageLoaderConfig = ImageLoaderConfiguration.createDefault(
                this);
        // 获取ImageLoader
        ImageLoader imageLoader = ImageLoader.getInstance();
        // 用配置初始化
        imageLoader.init(imageLoaderConfig);
        return imageLoader;
    }

    //跳转到详情页，并传递cid
    public void openDetail(String cid) {
        // The detail screen receives cid as the "cid" string extra.
        Intent intent = new Intent(shouyea.this, honsgsaoyuzuofa.class);
        intent.putExtra("cid", cid);
        startActivity(intent);
    }

    //停止刷新动画
    public void stopRefresh() {
        refreshButton.clearAnimation();
    }

    //判断是否联网
    public boolean isNetworkConnected() {
        boolean connected = false;
        // Returns true on the first network in CONNECTED state, and false if none are connected.
        // connectivityManager must already be set in onCreate.
        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
        for (int i = 0; i < networkInfos.length; i++) {
            if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                connected = true;
                break;
            }
        }
        return connected;
    }

    /**
     * 活动周期
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shouye);
        //字体设置
        fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/xiaxi.ttf");
        //加载数据管理器
        dataLoader = new Utils.ListRefresher(this);
        //页面
        loadingDialog = dataLoader.getDialog();


        listLayout = (LinearLayout) findViewById(R.id.listre);
        titleText = (TextView) findViewById(R.id.title);
        titleText.setTypeface(fontTypeface);
        scrollView = (ScrollView) findViewById(R.id.scr);

        //获取数据
        loadData("shuju_data");

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        dotOne = (TextView) findViewById(R.id.diandian_one);
        dotTwo = (TextView) findViewById(R.id.diandian_two);
        dotThree = (TextView) findViewById(R.id.diandian_three);

        pagerAdapter = new HomePagerAdapter(shouyea.this);
        viewPager.setAdapter(pagerAdapter);
        // Page 0 is shown first, and dotOne is highlighted below to match it.
        viewPager.setCurrentItem(0);

        //小圆点
        dotOne.setBackground(getResources().getDrawable(R.drawable.dian_liang));
        //监听
        bindPageListener(viewPager);

        //请求
        loadData("img_one");
        // Each banner image has its own request key, with one request per page.
        loadData("img_two");
        loadData("img_three");


        messageText = (TextView) findViewById(R.id.massage);
        messageText.setTypeface(fontTypeface);
        //网络连接
        connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        //不让滚动
        listLayout.setFocusable(false);
        //详细缓存
        cache = new ArrayList<CategoryGroup>();
        //SharedPreferences
        preferences = this.getSharedPreferences("config", MODE_PRIVATE);
        // cache and itemList are created here, after the loadData requests were sent. onDataLoaded
        // clears both, so it needs them to be non-null.
        itemList = new ArrayList<RecipeItem>();


        //左上角
        leftTopImage = (ImageView) findViewById(R.id.liftTop);
        //右上角
        rightTopImage = (ImageView) findViewById(R.id.rigtTop);
        childImageA = (ImageView) findViewById(R.id.childa);
        childImageB = (ImageView) findViewById(R.id.childb);
        childImageC = (ImageView) findViewById(R.id.childc);
        childImageD = (ImageView) findViewById(R.id.childd);
        childImageE = (ImageView) findViewById(R.id.childe);

        refreshButton = (ImageView) findViewById(R.id.shuaxin);
        // Tapping the refresh image is handled by RefreshClickListener; onDataLoaded and
        // stopRefresh clear its animation.
        refreshButton.setOnClickListener(new RefreshClickListener(this));
        bottomFrame = (FrameLayout) findViewById(R.id.wei);
        bottomFrame.setOnTouchListener(new NoOpTouchListener(this));
        bottomFrame.setOnClickListener(new NoOpClickListener1(this));
        // childImageF is looked up here, apart from the other five, but before any use in
        // onDataLoaded.
        childImageF = (ImageView) findViewById(R.id.childf);

        moreText = (TextView) findViewById(R.id.gengduo);

        searchEdit = (EditText) findViewById(R.id.edext);
        searchEdit.setTypeface(fontTypeface);
        coverImage = (ImageView) findViewById(R.id.zhopian);
        coverImage.setOnClickListener(new NoOpClickListener2(this));
        adsLayout = (LinearLayout) findViewById(R.id.guangaos_);
        //获取顶层广告
        try {
            // A failure to start the cover request is only printed, so the screen still builds.
            RecipeApi.getInstance().loadCoverUrl(this, params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //读取保存的封面图片
        try {
            // The saved-cover folder is created if it does not exist.
            File f = new File("/sdcard/baocun/");
            if (!f.exists()) {
                f.mkdirs();
            }
            // The first entry that listFiles returns is decoded and stretched to the view with
            // FIT_XY.
            if (f.exists() && f.list().length > 0) {
                File file = f.listFiles()[0];
                FileInputStream fis = new FileInputStream(file);
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
                coverImage.setImageBitmap(bitmap);
                fis.close();
            }
            // An empty folder falls back to the bundled moren image; if the folder could not be
            // created, neither branch runs and the layout's own image stays.
            if (f.exists() && f.list().length == 0) {
                coverImage.setImageDrawable(getResources().getDrawable(R.drawable.moren));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        moreText.setOnClickListener(new OpenMoreClickListener(this));

        leftTopImage.setOnClickListener(new TagDetailClickListenerLeftTop(this));
        // Unlike the other tag images, the top-right image gets RecipeClickListener instead of a
        // tag-detail listener.
        rightTopImage.setOnClickListener(new RecipeClickListener(this));
        childImageA.setOnClickListener(new TagDetailClickListenerChildA(this));
        childImageB.setOnClickListener(new TagDetailClickListenerChildB(this));
        childImageC.setOnClickListener(new TagDetailClickListenerChildC(this));
        childImageD.setOnClickListener(new TagDetailClickListenerChildD(this));
        childImageE.setOnClickListener(new TagDetailClickListenerChildE(this));
        childImageF.setOnClickListener(new TagDetailClickListenerChildF(this));

        //搜索框
        searchEdit.setOnClickListener(new OpenListClickListener(this));

        //获取顶部文字
        leftTopText = (TextView) findViewById(R.id.liftToptext);
        rightTopText = (TextView) findViewById(R.id.rigtToptext);
        leftTopText.setTypeface(fontTypeface);
        rightTopText.setTypeface(fontTypeface);
        try {
            // If verifyKey throws, checkUpdate is skipped, and either failure only shows a short
            // network toast.
            RecipeApi.getInstance().verifyKey(this, preferences);

            RecipeApi.getInstance().checkUpdate(this, "start", ServerUrls.versionUrl, "");

        } catch (Exception e) {
            Toast.makeText(shouyea.this, "请检查你的网络", Toast.LENGTH_SHORT).show();
        }

        // Runs last because it needs connectivityManager and the views assigned above.
        checkNetworkAndLoad();

    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the activity is torn down.
        autoScrollTimer.cancel();
        super.onDestroy();
    }
}
