/*
 * Background task started when a tip is shown. After one second it posts message 12 to the
 * activity's tip handler, which then starts the five-second hide countdown.
 */
package com.example.hg.meishizhuanjia;

import android.os.Message;

class ShowTipDelayTask implements Runnable {
    final TipVisibilityListener listener;

    ShowTipDelayTask(TipVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
            Message msg = new Message();
            msg.what = 12;
            listener.activity.tipHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
