/*
 * Runs the points-for-payout screen. onCreate wires the views, grants 40 points once on first
 * launch (remembered under "jifen" in the "config" preferences) and shows the balance.
 * PointsWatcher turns the typed amount into jiao and enables the claim controls, FocusListener
 * rounds the field down, and ExchangeClickListener builds the WithdrawTask. refreshPoints spends
 * confirmed points and resets the form, and cancelPay flags the running task. All helper classes
 * read and write this activity's package-private fields directly, so those fields are the state
 * they share.
 */
package com.example.hg.meishizhuanjia.integral;

import Utils.StatusBarHelper;
import Utils.WithdrawTask;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;

import adwall.sdk.core.offers.PointsManager;

/**
 * Screen for trading points for a payout: the user types a point amount, it is rounded down to
 * whole units of pointsPerJiao, and a claim is sent with an Alipay account.
 */
public class Integral_prompt extends Activity{
	/**
	 * Lets PointsWatcher rewrite pointsInput through a message, so the text is not changed inside its
	 * own text-change callback.
	 */
	Handler handler = new PointsHandler(this);

    TextWatcher pointsWatcher = new PointsWatcher(this);
    /**
     * Enables the claim button whenever the Alipay field has non-blank text and disables it when
     * blank; it does not look at the point amount.
     */
    TextWatcher alipayWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        	if(alipayInput.getText().toString().trim().equals("")){
        		claimButton.setEnabled(false);
        	}else
        		claimButton.setEnabled(true);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Set by ExchangeClickListener from payTask.createDialog() on each claim.
     */
    AlertDialog dialog;
    /**
     * 每角所需积分
     */
    int pointsPerJiao = 50;
    /**
     * 当前角钱
     */
    int jiao = 0;


    TextView titleView, pointsTitle;
    EditText pointsInput, alipayInput;
    TextView jiaoText;
    Button claimButton,kankanButton;

    LinearLayout codeLayout;

    SharedPreferences prefs;

    ConnectivityManager connectivityManager;

    /**
     * The latest withdrawal, replaced on each claim; cancelPay only flags it, so it stays non-null
     * afterwards.
     */
    WithdrawTask payTask;

    /**
     * On API 19 and above, ORs the translucent-status flag into the existing window flags, then
     * tints the status bar transparent through StatusBarHelper.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | winParams.flags);
            window.setAttributes(winParams);
        }
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setTintEnabled(true);
        statusBarHelper.setTintColor(Color.TRANSPARENT);
    }

    /**
     * Flags the last WithdrawTask as cancelled; before the first claim payTask is null and nothing
     * happens.
     */
    public void cancelPay() {
        if (payTask != null)
            payTask.cancelled = true;
    }

    /**
     * Spends data as an integer point count, re-reads the balance, clears the form and shows or
     * hides the claim controls. Any exception, for example from non-integer data, is caught and
     * ignored, so the steps after the failing one do not run.
     */
    public void refreshPoints(String data){
        try {
            PointsManager.getInstance(this).spendPoints(Integer.parseInt(data));
            float points = PointsManager.getInstance(Integral_prompt.this).queryPoints();

            pointsTitle.setText("你当前的积分是" + points);

            // Clearing pointsInput fires PointsWatcher, and the empty text fails to parse, which
            // disables the claim controls.
            pointsInput.setText("");
            // Clearing the Alipay field fires alipayWatcher, which disables the claim button.
            alipayInput.setText("");
            jiaoText.setText("");

            // A balance of 50 is the smallest that buys one unit at the default pointsPerJiao;
            // this literal does not follow changes to that field.
            if(points>=50){
                codeLayout.setVisibility(View.VISIBLE);
                alipayInput.setVisibility(View.VISIBLE);
                claimButton.setVisibility(View.VISIBLE);
            }else {
                codeLayout.setVisibility(View.GONE);
                alipayInput.setVisibility(View.GONE);
                claimButton.setVisibility(View.GONE);
            }

            switch (Integer.parseInt(data)) {
            case 50:
                break;
            case 40:
            {
                break;
            }
            case 60:
            {
            }
            }
        }catch (Exception e){
	    
        }
    }

    /**
     * Returns true at the first network whose state is CONNECTED, and false when none is,
     * including when the array is empty.
     */
    public boolean isNetworkConnected() {
        boolean isConnect = false;
        NetworkInfo[] netinfo = connectivityManager.getAllNetworkInfo();
        for (int i = 0; i < netinfo.length; i++) {
            if (netinfo[i].getState() == NetworkInfo.State.CONNECTED) {
                isConnect = true;
                break;
            }
        }
        return isConnect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since the framework rejects window feature requests
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ADJUST_PAN pans the window to keep the focused field above the keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.jifen_tool);


        kankanButton = (Button)findViewById(R.id.kankan);
        pointsTitle = (TextView) findViewById(R.id.title_jifen);

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        titleView = (TextView) findViewById(R.id.title);
        alipayInput = (EditText) findViewById(R.id.zifubao);
        prefs = getSharedPreferences("config", Context.MODE_PRIVATE);
        // An empty "jifen" value means the 40-point welcome grant has not been given; commit()
        // writes the marker synchronously before onCreate continues.
        if (prefs.getString("jifen","").equals("")) {
            PointsManager.getInstance(this).awardPoints(40.0F);
            prefs.edit().putString("jifen","jifen").commit();
        }
        alipayInput.setOnFocusChangeListener(new FocusListener(this));
        alipayInput.addTextChangedListener(alipayWatcher);
        codeLayout = (LinearLayout) findViewById(R.id.jifen_code);
        pointsInput = (EditText) findViewById(R.id.jifen_tian);

        pointsInput.addTextChangedListener(pointsWatcher);
        jiaoText = (TextView) findViewById(R.id.jier);
        claimButton = (Button) findViewById(R.id.lingqu);


        float points = PointsManager.getInstance(Integral_prompt.this).queryPoints();

        pointsTitle.setText("你当前的积分是" + points);

        // Below 50 points this branch only disables the Alipay field and claim button, while
        // refreshPoints hides them instead.
        if(points>=50){
            codeLayout.setVisibility(View.VISIBLE);
            alipayInput.setVisibility(View.VISIBLE);
            claimButton.setVisibility(View.VISIBLE);
        }else {
            alipayInput.setEnabled(false);
            claimButton.setEnabled(false);
        }

        // Each listener holds this activity and reads its fields at event time, so it sees the
        // current jiao and input text.
        claimButton.setOnClickListener(new ExchangeClickListener(this));
        initStatusBar();

        kankanButton.setOnClickListener(new AdClickListener(this));
    }

}
