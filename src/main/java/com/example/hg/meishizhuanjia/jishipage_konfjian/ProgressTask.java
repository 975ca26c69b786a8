/*
 * Runs once a second on the Timer thread, copying the player's position into playbackPosition and
 * always posting message 4 for PlayerHandler. A failed position read is printed and the old value
 * is kept.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.os.Message;

import java.util.TimerTask;

class ProgressTask extends TimerTask {

    final saiyisai owner;

    ProgressTask(saiyisai activity) {
        this.owner = activity;
    }

    public void run() {
        this.owner.progressStarted = true;
        this.owner.updatingProgress = false;
        try {
            if (this.owner.player != null) {
                this.owner.playbackPosition = this.owner.player.getCurrentPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Message msg = new Message();
        msg.what = 4;
        this.owner.handler.sendMessage(msg);
    }

}
