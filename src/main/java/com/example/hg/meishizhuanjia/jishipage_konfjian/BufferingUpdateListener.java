/*
 * Receives the player's buffering percentage updates and ignores them; the owner reference is
 * stored but not used.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    BufferingUpdateListener(saiyisai activity) {
        this.owner = activity;
    }

    final saiyisai owner;

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }
}
