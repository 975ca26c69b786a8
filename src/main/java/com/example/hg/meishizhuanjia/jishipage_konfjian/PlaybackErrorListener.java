package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import playshiping.start_play;

/**
 * When the built-in player fails, it releases the player and opens start_play with the same URL.
 */
class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    private final TextView error1;
    private final String url;
    final saiyisai owner;

    PlaybackErrorListener(saiyisai player, TextView error, String url) {
        this.owner = player;
        this.error1 = error;
        this.url = url;
    }

    public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
        this.owner.player.release();
        this.owner.player = null;
        this.error1.setVisibility(View.GONE);
        Toast.makeText(this.owner, "为你跳转到万能播放器", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this.owner, start_play.class);
        intent.putExtra("url", this.url);
        this.owner.startActivity(intent);
        // Returning false lets MediaPlayer also call its completion listener.
        return false;
    }
}
