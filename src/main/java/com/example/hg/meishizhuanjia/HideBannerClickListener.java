/*
 * Click handler that hides MainActivity's bannerView with GONE, so it also leaves the layout; a
 * banner that is not currently shown is left as it is.
 */
package com.example.hg.meishizhuanjia;

import android.view.View;

class HideBannerClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    HideBannerClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (mainActivity.bannerView.isShown()) {
            mainActivity.bannerView.setVisibility(View.GONE);
        }
    }
}
