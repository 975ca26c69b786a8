/*
 * Starts playback once the prepared video reports a non-zero width and height. It then broadcasts
 * "Pause", hides the loading label and sizes the seek bar to the duration in milliseconds. The
 * seek bar is handed to the owner for PlayerHandler's updates, and ProgressTask is scheduled every
 * second.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    private final TextView loadingLabel;
    private final SeekBar seekBar;
    final saiyisai owner;

    PreparedListener(saiyisai activity, TextView loadingLabel, SeekBar seekBar) {
        this.owner = activity;
        this.loadingLabel = loadingLabel;
        this.seekBar = seekBar;
    }

    public void onPrepared(MediaPlayer mp) {
        if (this.owner.player.getVideoHeight() > 0 && this.owner.player.getVideoWidth() > 0) {
            this.owner.player.start();
            Intent intent = new Intent();
            intent.setAction("Pause");
            this.owner.sendBroadcast(intent);
            this.loadingLabel.setVisibility(View.GONE);
            this.seekBar.setMax(this.owner.player.getDuration());
            this.owner.seekBar = this.seekBar;
            // A TimerTask can be scheduled only once, so progressStarted, set inside
            // ProgressTask.run, stops a later prepared video from scheduling it again.
            if (!this.owner.progressStarted) {
                this.owner.timer.schedule(this.owner.progressTask, 0, 1000);
            }
        }
    }
}
