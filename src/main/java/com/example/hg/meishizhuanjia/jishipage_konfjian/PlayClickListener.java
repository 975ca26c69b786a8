/*
 * Opens the full-screen player start_play with the item's video URL as the "url" extra, pausing
 * the shared inline player first if it is playing.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.content.Intent;
import android.view.View;

import playshiping.start_play;

class PlayClickListener implements View.OnClickListener {

    final SaiyisaiAdapter adapter;

    private final int position;

    PlayClickListener(SaiyisaiAdapter adapter, int pos) {
        this.adapter = adapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        // player stays null until some row has started playback, hence the check before isPlaying.
        if (adapter.activity.player != null && adapter.activity.player.isPlaying()) {
            adapter.activity.player.pause();
        }
        Intent intent = new Intent(adapter.activity, start_play.class);
        intent.putExtra("url", adapter.activity.items.get(position).getVideoUrl());
        adapter.activity.startActivity(intent);
    }
}
