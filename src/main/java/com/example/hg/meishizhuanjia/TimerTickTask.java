/*
 * Each time the timer fires, posts an empty what=9 message to the activity's handler, so the work
 * runs on that handler's thread.
 */
package com.example.hg.meishizhuanjia;

import android.os.Message;

import java.util.TimerTask;

class TimerTickTask extends TimerTask {

    final MainActivity activity;

    TimerTickTask(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 9;
        activity.handler.sendMessage(msg);
    }
}
