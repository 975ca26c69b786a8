package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.os.Handler;
import android.os.Message;

/**
 * Turns the header pager to the page index sent by SlideTimerTask in msg.what.
 */
class SlideHandler extends Handler {
    final jishi host;

    SlideHandler(jishi host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what carries the page index itself, not a message type, so no other kind of message
        // can be sent to this handler.
        host.viewPager.setCurrentItem(msg.what);
    }
}
