/*
 * When a video plays to its end, sends a "start_play" broadcast from the owning activity and
 * leaves the player itself untouched.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.content.Intent;
import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    CompletionListener(saiyisai activity) {
        this.owner = activity;
    }

    final saiyisai owner;

    @Override
    public void onCompletion(MediaPlayer mp) {
        Intent intent = new Intent();
        intent.setAction("start_play");
        this.owner.sendBroadcast(intent);
    }
}
