/*
 * Settings screen for playback. onCreate restores the "isplay", "tucaooff" and "Auto_play" values
 * from the "config" SharedPreferences into the views and attaches listener classes that hold this
 * activity. It also registers two receivers for play broadcasts before sending a "request"
 * broadcast, so replies to it can be received. Both receivers are unregistered in onDestroy.
 */
package com.example.hg.meishizhuanjia;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

public class backage_miucales extends Activity {

    TextView playButton;
    TextView shuoming;
    ScrollView scrollView;
    SharedPreferences preferences;
    Typeface typeFace;
    TextView ying;
    CheckBox tucaoCheckBox;
    CheckBox autoPlayCheckBox;
    TextView explain;
    ConnectivityManager connectivityManager;

    Handler handler = new PlayControlHandler(backage_miucales.this);

    private BroadcastReceiver playReceiver = new PlayStateReceiver(backage_miucales.this);

    private BroadcastReceiver requestReceiver = new StopFailReceiver(backage_miucales.this);

    /**
     * playReceiver listens for "play_start" and "play_nostart", and requestReceiver for
     * "bofangshibai_code". Each is registered once per onCreate to match the two unregister calls
     * in onDestroy.
     */
    public void registerPlayReceiver() {
        IntentFilter intentFilter = new IntentFilter("play_start");
        intentFilter.addAction("play_nostart");
        registerReceiver(playReceiver, intentFilter);
        registerReceiver(requestReceiver, new IntentFilter("bofangshibai_code"));
    }

    /**
     * Returns true as soon as any network reports CONNECTED; an empty array returns false.
     */
    public boolean isNetworkConnected() {
        NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
        for (int i = 0; i < info.length; i++)
            if (info[i].getState() == NetworkInfo.State.CONNECTED)
                return true;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.settings_layout);

        // The defaults "no", "false" and "1" apply when a key has never been stored.
        preferences = getSharedPreferences("config", MODE_PRIVATE);
        typeFace = Typeface.createFromAsset(getAssets(), "fonts/xiaxi.ttf");
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        String playState = preferences.getString("isplay", "no");
        String autoPlay = preferences.getString("Auto_play", "false");

        playButton = (TextView) findViewById(R.id.uides_on);
        shuoming = (TextView) findViewById(R.id.shuoming);
        tucaoCheckBox = (CheckBox) findViewById(R.id.chack);
        String tucaoSetting = preferences.getString("tucaooff", "1");
        // The box is only ever checked here, never unchecked, so any value other than "1" leaves
        // it in its initial state.
        if (tucaoSetting.equals("1")) {
            tucaoCheckBox.setChecked(true);
        }
        // The listener is attached after setChecked, so restoring the stored value does not fire
        // it.
        tucaoCheckBox.setOnCheckedChangeListener(new TuCaoSwitchListener(backage_miucales.this));
        ying = (TextView) findViewById(R.id.ying);
        scrollView = (ScrollView) findViewById(R.id.screo);
        explain = (TextView) findViewById(R.id.explain);

        // Alpha is on a 0 to 255 scale, so 150 makes the background about 59% opaque.
        explain.getBackground().setAlpha(150);

        shuoming.setTypeface(typeFace);
        ying.setTypeface(typeFace);

        explain.setOnClickListener(new VisibilityToggleListener(backage_miucales.this));

        autoPlayCheckBox = (CheckBox) findViewById(R.id.chabox);
        if (autoPlay != null && autoPlay.equals("true")) {
            autoPlayCheckBox.setChecked(true);
        } else {
            autoPlayCheckBox.setChecked(false);
        }
        // Attached after the stored state is applied, for the same reason as the tucao listener.
        autoPlayCheckBox.setOnCheckedChangeListener(new AutoPlaySwitchListener(backage_miucales.this));
        playButton.getBackground().setAlpha(150);
        // A playState other than "yes" or "no" leaves the button text as set in the layout.
        if (playState != null) {
            if (playState.equals("yes")) {
                playButton.setText("停止播放");
            }
        }
        if (playState != null) {
            if (playState.equals("no")) {
                playButton.setText("开始播放");
            }
        }

        registerPlayReceiver();

        playButton.setOnClickListener(new PlayClickListener(backage_miucales.this));
        Intent intent = new Intent();
        intent.setAction("request");
        this.sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        // Releases the receivers registered in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(playReceiver);
        unregisterReceiver(requestReceiver);
        super.onDestroy();
    }
}
