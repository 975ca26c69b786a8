/*
 * Handles the tip messages sent by the delay tasks: 12 makes the tip visible and starts
 * HideTipDelayTask, 13 hides it, and other codes are ignored. Because the view changes happen
 * here, they run on the handler's thread rather than on the sleeping worker threads.
 */
package com.example.hg.meishizhuanjia;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class TipHandler extends Handler {
    final MainActivity activity;

    TipHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 12:
                // show the tip, then hide it again after a delay
                activity.tipText.setVisibility(View.VISIBLE);
                new Thread(new HideTipDelayTask(this)).start();
                break;
            case 13:
                activity.tipText.setVisibility(View.GONE);
                break;
        }
    }
}
