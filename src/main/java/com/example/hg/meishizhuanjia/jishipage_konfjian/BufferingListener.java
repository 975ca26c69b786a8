/*
 * Pauses the shared player while it buffers and shows the info label as a marker. When buffering
 * ends it resumes only if that marker is visible, then hides it. Returning false tells the player
 * the info was not handled.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

class BufferingListener implements MediaPlayer.OnInfoListener {

    private final TextView info;
    final saiyisai owner;

    BufferingListener(saiyisai activity, TextView info) {
        this.owner = activity;
        this.info = info;
    }

    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                // If the player is not playing, for example after a user pause, the label stays
                // hidden, so the end of buffering will not restart it.
                if (this.owner.player.isPlaying()) {
                    this.info.setVisibility(View.VISIBLE);
                    this.owner.player.pause();
                    break;
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                // only a pause for buffering (info shown) resumes; a user's pause stays
                if (this.info.getVisibility() == View.VISIBLE)
                    this.owner.player.start();
                this.info.setVisibility(View.GONE);
                break;
        }
        return false;
    }
}
