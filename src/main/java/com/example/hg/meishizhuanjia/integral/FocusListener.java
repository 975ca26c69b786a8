package com.example.hg.meishizhuanjia.integral;

import android.view.View;

/**
 * When the Alipay field gains focus, pointsInput is rounded down to the points that are actually
 * spent, for example 130 becomes 100.
 */
class FocusListener implements View.OnFocusChangeListener{
	FocusListener(Integral_prompt activity) {
		this.owner = activity;
	}
	
	final Integral_prompt owner;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            int points = owner.jiao * owner.pointsPerJiao;
            owner.pointsInput.setText(points + "");
        }
    }
}
