package com.example.hg.meishizhuanjia;

import android.os.Handler;
import android.os.Message;

/**
 * Turns the home banner to the page CarouselTimerTask sends as msg.what.
 */
class BannerHandler extends Handler {
    final shouyea homeActivity;

    BannerHandler(shouyea homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what is used directly as the index of the page to show.
        homeActivity.viewPager.setCurrentItem(msg.what);
    }
}
