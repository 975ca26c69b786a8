/*
 * Hosts three child activities as the pages of a ViewPager with three tab labels. On top of the
 * pages it layers a chat panel, two draggable floating views, a danmaku view, a tip text and an
 * upload progress area. onCreate wires the views to listener and handler classes that receive this
 * activity, registers two broadcast receivers, sends two or three remote requests and starts the
 * market setup on a new thread. onActivityResult sends login results and picked media to the child
 * pages, which it finds by their start ids. onDestroy clears isRunning, sets destroyed, cancels
 * the timer and unregisters both receivers.
 */
package com.example.hg.meishizhuanjia;

import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import Utils.LogDialogHelper;
import Utils.startLinear;
import dome.ChatMessage;
import dome.UserInfo;
import xiangqingActivity.gerenzhongxinActivity;

/**
 * Launcher and tab host: home, market and personal centre as pager pages, with the floating cat,
 * the 吐槽 chat panel and danmaku layer, the upload progress and the server tip.
 */
public class MainActivity extends ActivityGroup {

    ViewPager viewPager;
    /**
     * Filled in onCreate with the decor views of the started child activities, in tab order
     * shouye, jishi, geren.
     */
    List<View> pageViews = new ArrayList<View>();
    TextView firstTab;
    TextView secondTab;
    TextView thirdTab;

    // chat panel, its dim mask and the label shown while it is closed
    View chatPanel;
    View chatOverlay;
    View chatEntry;
    View catEyesView;
    View secondFloatView;
    View sendButton;
    EditText inputEdit;
    PullToRefreshListView refreshListView;
    List<ChatMessage> chatMessages = new ArrayList<ChatMessage>();
    BaseAdapter messageAdapter;
    Typeface chatTypeface;
    boolean animateAll = false;

    int floatOffsetX, floatOffsetY, floatDownX, floatDownY;
    boolean floatIsClick;
    String pendingText = "";
    int secondOffsetX, secondOffsetY, secondDownX, secondDownY;
    boolean secondIsClick;

    /**
     * Receives the what codes sent in this class: 5, 6 and 7 from the status callbacks, and 8 from
     * the hint view.
     */
    Handler handler = new MainMessageHandler(this);
    Handler tipHandler = new TipHandler(this);
    TextView tipText;
    View bannerView;
    View hintView;
    View loadingView;

    // danmaku layer and the texts waiting for it
    startLinear messageDisplay;
    /**
     * Collections.synchronizedList makes single calls such as addAll atomic across threads. A
     * check followed by a remove still needs its own lock on this list.
     */
    List<String> messageQueue = Collections.synchronizedList(new ArrayList<String>());
    /**
     * volatile, so writes from the 吐槽 receiver and from onDestroy reach other threads without
     * locking.
     */
    volatile boolean isRunning;
    // ends the 吐槽 polling and danmaku threads
    volatile boolean destroyed;

    // this device's 吐槽 id: sent as tuid, and its own messages are left out of the poll
    int tuid = new Random().nextInt(1000000) + 1;
    /**
     * tuid is in 1..1000000, because nextInt(1000000) gives 0..999999 and 1 is added. A tuid of
     * 4821 gives the roomId "4821".
     */
    String roomId = String.valueOf(tuid);
    int serial = 0;
    int targetId = 0;
    RequestParams requestParams = new RequestParams();
    SharedPreferences preferences;

    // comment mode (scriptId not empty): the 赛一赛 post being answered
    String scriptId = "";
    LinearLayout commentContainer;
    List commentList;

    View progressLayout;
    ImageView progressIcon;
    TextView progressText;
    boolean isAnimating;

    Intent playIntent;
    boolean backPressed;
    /**
     * 0 means no recent Back press. At 1, the next Back press finishes the activity.
     */
    int backPressCount;
    Market market = new Market();
    int marketId = 1;
    /**
     * A single Timer for the activity. Market.init schedules on it and onDestroy cancels it. After
     * cancel, Timer rejects new schedule calls with IllegalStateException.
     */
    Timer timer = new Timer();

    BroadcastReceiver progressReceiver = new ProgressReceiver(this);

    // follows the 吐槽 switch of the settings screen
    BroadcastReceiver tucaoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only tucao_kai and tucao_guan, so any action other than tucao_kai
            // turns the layer off.
            isRunning = intent.getAction().equals("tucao_kai");
            messageDisplay.setVisibility(isRunning ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * MarketInitRunnable's market: once the first page is asked for, the 吐槽 polling and the
     * danmaku queue start.
     */
    class Market {
        void init() {
            new Thread(new HeartbeatRunnable(MainActivity.this)).start();
            new Thread(new MessageQueueRunnable(MainActivity.this)).start();
            // The first tick comes 5000 ms after init and then repeats every 5000 ms, all on the
            // Timer's single background thread.
            timer.schedule(new TimerTickTask(MainActivity.this), 5000, 5000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView. Once content is added, the
        // window rejects feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        preferences = getSharedPreferences("config", MODE_PRIVATE);
        chatTypeface = Typeface.createFromAsset(getAssets(), "fonts/xiaxi.ttf");
        // A missing tucaooff value counts as "1", so the 吐槽 layer starts on unless the stored
        // value says otherwise.
        isRunning = preferences.getString("tucaooff", "1").equals("1");

        // onActivityResult finds the child activities again by the ids jishi and geren, so these
        // start ids must stay in step with the lookups there.
        pageViews.add(getLocalActivityManager().startActivity("shouye", new Intent(this, shouyea.class)).getDecorView());
        pageViews.add(getLocalActivityManager().startActivity("jishi", new Intent(this, jishi_lisActivity.class)).getDecorView());
        pageViews.add(getLocalActivityManager().startActivity("geren", new Intent(this, gerenzhongxinActivity.class)).getDecorView());
        viewPager = (ViewPager) findViewById(R.id.main_pager);
        viewPager.setAdapter(new ViewPagerAdapter(this));
        viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
        firstTab = (TextView) findViewById(R.id.tab_shouye);
        secondTab = (TextView) findViewById(R.id.tab_jishi);
        thirdTab = (TextView) findViewById(R.id.tab_geren);
        firstTab.setOnClickListener(new MainTabZeroClickListener(this));
        secondTab.setOnClickListener(new MainTabOneClickListener(this));
        thirdTab.setOnClickListener(new MainTabTwoClickListener(this));

        chatPanel = findViewById(R.id.chat_panel);
        chatOverlay = findViewById(R.id.chat_mask);
        chatEntry = findViewById(R.id.chat_entry);
        catEyesView = findViewById(R.id.cat_view);
        catEyesView.setOnTouchListener(new FloatDragListener(this, catEyesView));
        secondFloatView = findViewById(R.id.second_float);
        secondFloatView.setOnTouchListener(new FloatDragTrackListener(this, secondFloatView));
        inputEdit = (EditText) findViewById(R.id.chat_input);
        sendButton = findViewById(R.id.send_button);
        sendButton.setOnClickListener(new SendMessageClickListener(this));
        refreshListView = (PullToRefreshListView) findViewById(R.id.chat_list);
        messageAdapter = new ChatAdapter(this);
        refreshListView.setAdapter(messageAdapter);

        messageDisplay = (startLinear) findViewById(R.id.danmu);
        // The danmaku layer's first visibility follows the stored switch. Later, tucaoReceiver
        // changes it.
        messageDisplay.setVisibility(isRunning ? View.VISIBLE : View.GONE);
        tipText = (TextView) findViewById(R.id.tip_text);
        tipText.setOnClickListener(new HideViewListener(this));
        bannerView = findViewById(R.id.banner_view);
        bannerView.setOnClickListener(new HideBannerClickListener(this));
        hintView = findViewById(R.id.hint_view);
        hintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint view only posts message 8. MainMessageHandler decides what that message
                // does.
                handler.sendEmptyMessage(8);
            }
        });
        loadingView = findViewById(R.id.loading_view);
        progressLayout = findViewById(R.id.progress_layout);
        progressIcon = (ImageView) findViewById(R.id.progress_icon);
        progressText = (TextView) findViewById(R.id.progress_text);

        // One receiver handles both upload progress actions. The strings must match the ones the
        // senders broadcast.
        IntentFilter progressFilter = new IntentFilter("start_up");
        progressFilter.addAction("stop_uo");
        // Each receiver registered here is unregistered in onDestroy. The two calls must stay
        // paired, because unregistering a receiver that was never registered throws.
        registerReceiver(progressReceiver, progressFilter);
        IntentFilter tucaoFilter = new IntentFilter("tucao_kai");
        tucaoFilter.addAction("tucao_guan");
        registerReceiver(tucaoReceiver, tucaoFilter);

        sdk.client.net.RequestClient.getInstance(this).request("status", new MainStatusListener(this));
        sdk.client.net.RequestClient.getInstance(this).request("tip", new TipVisibilityListener(this));
        // Music is requested only when Auto_play is stored as the exact string "true". The default
        // "false" skips it.
        if (preferences.getString("Auto_play", "false").equals("true")) {
            sdk.client.net.RequestClient.getInstance(this).request("music", new PlayServiceListener(this));
        }
        // Market setup runs on its own thread, so onCreate returns without waiting for it.
        new Thread(new MarketInitRunnable(this)).start();
    }

    @Override
    protected void onDestroy() {
        // The flags are set before the timer and receivers are released, and all of this happens
        // before the superclass call.
        isRunning = false;
        destroyed = true;
        timer.cancel();
        unregisterReceiver(progressReceiver);
        unregisterReceiver(tucaoReceiver);
        super.onDestroy();
    }

    public void loadImage(ImageView imageView, String url) {
        // Every call builds fresh options and a default configuration, passes them to the shared
        // ImageLoader and then displays the image with caching in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
        imageLoader.displayImage(url, imageView, options);
    }

    // own messages slide in from the right, the others' from the left
    public void animon_you(View view) {
        // The view starts one of its own widths to the right (fromX 1 relative to itself) and
        // slides into place in 500 ms.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    public void animon_zuo(View view) {
        // Mirrors animon_you: the view starts one width to the left (-1) and slides into place in
        // 500 ms.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    public void showComments(ArrayList<String> comments) {
        // Only appends to messageQueue. Whatever reads that list shows the texts.
        messageQueue.addAll(comments);
    }

    public void showRecipes(List<ChatMessage> list) {
        // The list is cleared and refilled rather than reassigned, so anything holding this list
        // object sees the new rows.
        chatMessages.clear();
        chatMessages.addAll(list);
        messageAdapter.notifyDataSetChanged();
    }

    public void showMoreRecipes(List<ChatMessage> list) {
        // Appends a further page after the rows already there and refreshes the adapter.
        chatMessages.addAll(list);
        messageAdapter.notifyDataSetChanged();
    }

    // remote switch "1": the second floating button is offered
    public void onStatusReady() {
        secondFloatView.setVisibility(View.VISIBLE);
    }

    // replies of the second floating button's status request
    public void onStatusEmpty() {
        // An empty reply sends 6. The one variants, with or without an id, both send 5, and the
        // two variants both send 7.
        handler.sendEmptyMessage(6);
    }

    public void onStatusOne() {
        handler.sendEmptyMessage(5);
    }

    public void onStatusTwo() {
        handler.sendEmptyMessage(7);
    }

    public void onStatusOneWithId() {
        // Same message as onStatusOne. No id is passed to this method.
        handler.sendEmptyMessage(5);
    }

    public void onStatusTwoWithId() {
        handler.sendEmptyMessage(7);
    }

    /**
     * Reply to a 赛一赛 post: the panel opens in comment mode for that post.
     */
    public void handleChildRequest(String mode, String code, LinearLayout container, List comments) {
        // A non-empty code turns on comment mode. The container and list are kept until closePanel
        // clears them.
        scriptId = code;
        commentContainer = container;
        commentList = comments;
        // The reverse of closePanel: the mask and panel are shown and the entry label is hidden.
        chatOverlay.setVisibility(View.VISIBLE);
        chatPanel.setVisibility(View.VISIBLE);
        chatEntry.setVisibility(View.GONE);
        inputEdit.requestFocus();
    }

    public void onChildPageSelected() {
        // Switching pages always closes the panel and leaves comment mode.
        closePanel();
    }

    void closePanel() {
        chatOverlay.setVisibility(View.GONE);
        chatPanel.setVisibility(View.GONE);
        chatEntry.setVisibility(View.VISIBLE);
        // An empty scriptId ends comment mode. Nulling the container and list drops this
        // activity's references to the child page's views.
        scriptId = "";
        commentContainer = null;
        commentList = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and logins end here, so no branch below runs unless the result is
        // RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request 10 is the login result. Its user extra goes to the personal page started under
        // the id geren.
        if (requestCode == 10) {
            gerenzhongxinActivity personal = (gerenzhongxinActivity) getLocalActivityManager().getActivity("geren");
            personal.performLogin((UserInfo) data.getSerializableExtra("user"));
            return;
        }
        // Every other request code is a market publish, and the market page is the child started
        // under the id jishi.
        jishi_lisActivity market = (jishi_lisActivity) getLocalActivityManager().getActivity("jishi");
        // 50 recorded video, 60 local video: a non-null name marks a video
        if (requestCode == 50 || requestCode == 60) {
            // Videos pass the file's own name, e.g. /sdcard/DCIM/a.mp4 gives a.mp4.
            File file = pickedFile(data.getData());
            market.openPublish(file, file.getName());
        }
        // Codes 70 and 80 are started through the child's parent. Because of that, the results
        // arrive in this activity and not in the market page.
        if (requestCode == LogDialogHelper.REQUEST_GALLERY) {
            market.openPublish(pickedFile(data.getData()), null);
        }
        if (requestCode == LogDialogHelper.REQUEST_CAMERA) {
            // The camera result carries no file. The file used is the one the helper chose before
            // starting the camera.
            market.openPublish(market.logDialogHelper.cameraFile, null);
        }
    }

    // the file behind a picked content: or file: Uri
    File pickedFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The provider must return at least one row with the DATA column. The first column of the
        // first row is taken as the path.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(0);
        cursor.close();
        return new File(path);
    }

    /**
     * Back closes the chat panel; otherwise a second press within 2 s exits.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // isShown is true only when the panel and all its ancestors are visible.
                if (chatPanel.isShown()) {
                    closePanel();
                } else if (backPressCount == 0) {
                    backPressCount = 1;
                    // The reset runs on its own thread. Until it clears the count, the next Back
                    // press finishes the activity.
                    new Thread(new ResetFlagDelayTask(this)).start();
                } else {
                    finish();
                }
            }
            // Back is consumed on both down and up, so the superclass never handles it.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
