/*
 * Hosts the ad wall. onCreate notifies the ad SDK of launch, registers this activity for
 * balance-change and earn callbacks, and installs a FinishCallback that closes the activity when
 * the wall closes. onDestroy undoes each of these with onAppExit and two unregister calls. Both
 * callbacks only show a short toast, and no balance is kept here.
 */
package com.example.hg.meishizhuanjia.integral;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.example.hg.meishizhuanjia.R;

import adwall.sdk.core.offers.ChannelGate;
import adwall.sdk.core.offers.EarnInfo;
import adwall.sdk.core.offers.PointsChangeListener;
import adwall.sdk.core.offers.PointsEarnListener;
import adwall.sdk.core.offers.PointsManager;

public class advertising_activity extends Activity implements PointsChangeListener,
PointsEarnListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.advertising);

		ChannelGate.getInstance(advertising_activity.this).onAppLaunch();
		PointsManager.getInstance(advertising_activity.this).registerChangeListener(this);
		PointsManager.getInstance(advertising_activity.this).registerEarnListener(this);

		ChannelGate.getInstance(advertising_activity.this).setCloseListener(
				new FinishCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ChannelGate.getInstance(advertising_activity.this).onAppExit();
		PointsManager.getInstance(advertising_activity.this).unregisterChangeListener(this);
		PointsManager.getInstance(advertising_activity.this).unregisterEarnListener(this);
	}


	@Override
	public void onPointsEarned(Context context, EarnInfo earnInfo) {
		Toast.makeText(advertising_activity.this,
				"美食专家提示",
				Toast.LENGTH_SHORT).show();
		
	}

	@Override
	public void onPointsBalanceChange(float balance) {
		Toast.makeText(this, "恭喜你完成了任务", Toast.LENGTH_SHORT).show();
		
	}
}
