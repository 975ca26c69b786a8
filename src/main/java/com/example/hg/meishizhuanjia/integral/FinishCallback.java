/*
 * Closes the ad-wall activity when the ad SDK reports that its wall was closed, through the close
 * listener that onCreate installs.
 */
package com.example.hg.meishizhuanjia.integral;

import android.content.Context;

import adwall.sdk.core.callback.CloseListener;

class FinishCallback implements CloseListener {

	@Override
	public void onClose(Context ctx) {
		owner.finish();
	}
	
	FinishCallback(advertising_activity activity)
	{
		this.owner = activity;
	}

	final advertising_activity owner;
}
