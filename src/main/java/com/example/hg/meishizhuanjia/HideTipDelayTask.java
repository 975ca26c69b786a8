/*
 * Background task that waits five seconds, then posts message 13 through the activity's tip
 * handler, which hides the tip on the handler's thread.
 */
package com.example.hg.meishizhuanjia;

import android.os.Message;

class HideTipDelayTask implements Runnable {
    final TipHandler handler;

    HideTipDelayTask(TipHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(5000);
            Message msg = new Message();
            msg.what = 13;
            handler.activity.tipHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
