/*
 * On a playback error, releases and clears the shared player, hides the loading label and opens
 * the start_play activity with the same url, with a toast announcing the switch.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import playshiping.start_play;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    private final TextView loadingLabel;
    private final String url;
    final saiyisai owner;

    PlaybackErrorListener(saiyisai activity, TextView loadingLabel, String url) {
        this.owner = activity;
        this.loadingLabel = loadingLabel;
        this.url = url;
    }

    public boolean onError(MediaPlayer mp, int what, int extra) {
        this.owner.player.release();
        // Nulling the field after release makes the null checks in the other listeners and the
        // handler skip this player.
        this.owner.player = null;
        this.loadingLabel.setVisibility(View.GONE);
        Toast.makeText(this.owner, "为你跳转到万能播放器", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this.owner, start_play.class);
        intent.putExtra("url", this.url);
        this.owner.startActivity(intent);
        return false;
    }
}
