/*
 * Runs on the Timer's background thread and sends the current slide index to host.slideHandler as
 * message.what. It then advances the index and wraps it to 0 at slotCount, so with 3 slots it
 * sends 0, 1, 2, 0, and so on.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.os.Message;

import java.util.TimerTask;

class SlideTimerTask extends TimerTask {
    final jishi host;

    SlideTimerTask(jishi host) {
        this.host = host;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = host.slideIndex;
        host.slideHandler.sendMessage(message);
        host.slideIndex++;
        if (host.slideIndex == host.slotCount) {
            host.slideIndex = 0;
        }
    }
}
