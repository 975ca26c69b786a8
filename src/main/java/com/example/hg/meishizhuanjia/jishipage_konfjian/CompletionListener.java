package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.content.Intent;
import android.media.MediaPlayer;

/**
 * Broadcasts "start_play" when playback ends.
 */
class CompletionListener implements MediaPlayer.OnCompletionListener {
    CompletionListener(saiyisai player) {
        this.owner = player;
    }

    final saiyisai owner;

    @Override
    public void onCompletion(MediaPlayer arg0) {
        Intent Diyige_listenerntent = new Intent();
        Diyige_listenerntent.setAction("start_play");
        this.owner.sendBroadcast(Diyige_listenerntent);
    }
}
