/*
 * Opens the ad-wall screen from the points screen and finishes the points screen so it leaves the
 * back stack.
 */
package com.example.hg.meishizhuanjia.integral;

import android.content.Intent;
import android.view.View;

class AdClickListener implements View.OnClickListener{

	AdClickListener(Integral_prompt activity) {
		this.owner = activity;
	}
	
	final Integral_prompt owner;

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(owner,advertising_activity.class);
		owner.startActivity(intent);
		owner.finish();
	}

}
