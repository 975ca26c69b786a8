/*
 * Hosts two child activities, jishi and saiyisai, as pages of a ViewPager, along with the photo
 * and video tool buttons that sit above them. onCreate builds the children through a
 * LocalActivityManager under the ids "a" and "b" and adds their decor views to pageList. The
 * lifecycle overrides forward resume, pause and destroy to the children. openPublish hides the
 * publish and tool controls and passes a file to the saiyisai child, while delegateToParent
 * forwards a request to the MainActivity that embeds this activity.
 */
package com.example.hg.meishizhuanjia;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.jishipage_konfjian.jishi;
import com.example.hg.meishizhuanjia.jishipage_konfjian.saiyisai;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class jishi_lisActivity extends Activity {

    LocalActivityManager localActivityManager;
    ViewPager tabPager;
    SharedPreferences configPrefs;
    List<View> pageList;
    Typeface fontTypeface;
    Utils.LogDialogHelper logDialogHelper;

    TextView saisaiLabel;
    TextView marketLabel;

    TextView localLabel;
    TextView cameraLabel;

    TextView shipingLabel;

    TextView shipingLocalLabel;
    TextView shipingCameraLabel;
    RelativeLayout shipingTool;
    RelativeLayout zaoxiangTool;
    TextView zhaoxiangLabel;
    ImageView fabuEditIcon;
    RelativeLayout publishButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before setContentView or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window pans when the keyboard opens, so the focused field stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.jishisaiyisai);
        // The font is loaded once and applied to the two tab labels below.
        fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/xiaxi.ttf");
        pageList = new ArrayList();
        logDialogHelper = new Utils.LogDialogHelper(this);
        configPrefs = getSharedPreferences("config", MODE_PRIVATE);
        // singleMode false lets the manager run both children at once. dispatchCreate hands them
        // any saved state and must come before the startActivity calls below.
        localActivityManager = new LocalActivityManager(this, false);
        localActivityManager.dispatchCreate(savedInstanceState);

        fabuEditIcon = (ImageView) findViewById(R.id.fabu_bianji);
        marketLabel = (TextView) findViewById(R.id.shichang);
        publishButton = (RelativeLayout) findViewById(R.id.fabuanniu);
        zaoxiangTool = (RelativeLayout) findViewById(R.id.zaoxiang_tool);
        shipingTool = (RelativeLayout) findViewById(R.id.shiping_tool);

        localLabel = (TextView) findViewById(R.id.bendi);
        cameraLabel = (TextView) findViewById(R.id.zhaoxian);

        zhaoxiangLabel = (TextView) findViewById(R.id.zhaoiang);
        shipingLabel = (TextView) findViewById(R.id.shiping);

        // Alpha 150 out of 255 leaves these backgrounds about 59% opaque, so the content behind
        // them shows through.
        zhaoxiangLabel.getBackground().setAlpha(150);
        localLabel.getBackground().setAlpha(150);
        cameraLabel.getBackground().setAlpha(150);


        shipingLocalLabel = (TextView) findViewById(R.id.shipingbendi);
        shipingCameraLabel = (TextView) findViewById(R.id.shipingzhaoxian);

        shipingLocalLabel.getBackground().setAlpha(150);
        shipingCameraLabel.getBackground().setAlpha(150);

        // The three photo labels and the three video labels each get the translucent background
        // and their own listener, and each listener receives this activity.
        shipingLocalLabel.setOnClickListener(new ShipingLocalListener(this));
        shipingCameraLabel.setOnClickListener(new VideoCaptureListener(this));
        zhaoxiangLabel.setOnClickListener(new ToggleLayoutListener(this));
        shipingLabel.getBackground().setAlpha(150);
        shipingLabel.setOnClickListener(new HorizontalTipListener(this));
        fabuEditIcon.setOnClickListener(new LoginCheckListener(this));
        localLabel.setOnClickListener(new GalleryPickListener(this));
        cameraLabel.setOnClickListener(new PhotoCaptureListener(this));

        marketLabel.setTypeface(fontTypeface);
        saisaiLabel = (TextView) findViewById(R.id.saisai);
        saisaiLabel.setTypeface(fontTypeface);
        marketLabel.setOnClickListener(new TabZeroListener(this));
        saisaiLabel.setOnClickListener(new TabOneListener(this));
        tabPager = (ViewPager) findViewById(R.id.tab);
        // startActivity returns the child's Window, so page 0 holds jishi's decor view and page 1
        // holds saiyisai's. openPublish later finds saiyisai again by the id "b".
        pageList.add(localActivityManager.startActivity("a", new Intent(this, jishi.class)).getDecorView());
        pageList.add(localActivityManager.startActivity("b", new Intent(this, saiyisai.class)).getDecorView());
        tabPager.setAdapter(new JishiPagerAdapter(this));
        setupWindow();
        tabPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    // The children follow this activity, as in an ActivityGroup.
    @Override
    protected void onResume() {
        super.onResume();
        localActivityManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing lets the children know whether the host is finishing rather than just
        // pausing.
        localActivityManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        localActivityManager.dispatchDestroy(isFinishing());
    }

    private void setupWindow() {
        if (Build.VERSION.SDK_INT >= 19) {
            // translucent status bar
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // FLAG_TRANSLUCENT_STATUS is only available from API 19.
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(params);
        }
        Utils.StatusBarHelper statusBarHelper = new Utils.StatusBarHelper(this);
        statusBarHelper.setTransparent(true);
        statusBarHelper.setColor(Color.TRANSPARENT);
    }

    public void openPublish(File file, String videoName) {
        // A null file does nothing. Otherwise the publish and tool controls are hidden before the
        // saiyisai child receives the file and video name.
        if (file != null) {
            try {
                publishButton.setVisibility(View.INVISIBLE);
                zaoxiangTool.setVisibility(View.INVISIBLE);
                shipingTool.setVisibility(View.INVISIBLE);
                // The lookup, cast and call sit in a try with an empty catch, so any failure here
                // leaves the controls hidden with nothing shown.
                saiyisai targetActivity = (saiyisai) localActivityManager.getActivity("b");
                targetActivity.openPublish(file, videoName);
            } catch (Exception e) {
            }
        }
    }

    public void delegateToParent(String mode, String code, LinearLayout container, List comments) {
        // getParent returns the embedding activity only when this one runs inside another's
        // LocalActivityManager, and the cast requires that host to be MainActivity.
        MainActivity mainActivity = (MainActivity) getParent();
        mainActivity.handleChildRequest(mode, code, container, comments);
    }
}
