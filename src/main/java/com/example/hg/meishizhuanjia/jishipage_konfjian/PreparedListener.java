package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Starts playback only for streams with a real video size, links the seek bar to the duration, and
 * starts the progress timer once.
 */
class PreparedListener implements MediaPlayer.OnPreparedListener {
    private final TextView Diyi_biaoti;
    private final SeekBar Diyi_seebar;
    final saiyisai owner;

    PreparedListener(saiyisai player, TextView diyibiaoti, SeekBar diyiseebar) {
        this.owner = player;
        this.Diyi_biaoti = diyibiaoti;
        this.Diyi_seebar = diyiseebar;
    }

    public void onPrepared(MediaPlayer arg0) {
        if (this.owner.player.getVideoHeight() > 0 && this.owner.player.getVideoWidth() > 0) {
            this.owner.player.start();
            Intent crushIntent = new Intent();
            // The "Pause" broadcast is sent after start so that other receivers can pause their
            // own playback.
            crushIntent.setAction("Pause");
            this.owner.sendBroadcast(crushIntent);
            this.Diyi_biaoti.setVisibility(View.GONE);
            this.Diyi_seebar.setMax(this.owner.player.getDuration());
            this.owner.seekBar = this.Diyi_seebar;
            if (!this.owner.progressStarted) {
                this.owner.timer.schedule(this.owner.progressTask, 0, 1000);
            }
        }
    }
}
