/*
 * Handles taps on a row's video surface through the activity's shared player and playingPosition,
 * in three cases. With no player, or with another row playing, it starts this row's video. On the
 * playing row the first tap only reveals the seek bar, and a tap while the bar is showing toggles
 * between pause and resume and sends a broadcast.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.content.Intent;
import android.view.View;

class PlayerToggleClickListener implements View.OnClickListener {

    final SaiyisaiAdapter adapter;

    private final int position;
    private final ViewHolder holder;

    PlayerToggleClickListener(SaiyisaiAdapter adapter, int pos, ViewHolder itemHolder) {
        this.adapter = adapter;
        position = pos;
        holder = itemHolder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.activity.player != null) {
            if (adapter.activity.playingPosition == position) {
                if (adapter.activity.player.isPlaying()) {
                    // Example: while this row plays with the seek bar hidden, the first tap shows
                    // the bar, and the second pauses the player, shows the pause icon and
                    // broadcasts "start_play".
                    if (holder.seekBar.isShown()) {
                        adapter.activity.player.pause();
                        holder.pauseIcon.setVisibility(View.VISIBLE);
                        Intent intent = new Intent();
                        intent.setAction("start_play");
                        adapter.activity.sendBroadcast(intent);
                    } else {
                        holder.seekBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a paused row with the seek bar showing, the tap hides the bar, resumes
                    // and broadcasts "Pause"; with the bar hidden it only shows the bar.
                    if (holder.seekBar.isShown()) {
                        holder.seekBar.setVisibility(View.INVISIBLE);
                        adapter.activity.player.start();
                        holder.pauseIcon.setVisibility(View.INVISIBLE);
                        Intent intent = new Intent();
                        intent.setAction("Pause");
                        adapter.activity.sendBroadcast(intent);
                    } else {
                        holder.seekBar.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                adapter.activity.playingPosition = position;

                // The previous row's player is released and cleared before startPlayback is called
                // for this row, so only one player is held at a time.
                adapter.activity.player.release();
                adapter.activity.player = null;

                adapter.activity.startPlayback(adapter.activity.items.get(position).getVideoUrl(), holder.surfaceView, holder.seekBar, holder.loadingLabel);
                holder.pauseIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            adapter.activity.playingPosition = position;
            adapter.activity.startPlayback(adapter.activity.items.get(position).getVideoUrl(), holder.surfaceView, holder.seekBar, holder.loadingLabel);
            holder.pauseIcon.setVisibility(View.INVISIBLE);
        }
    }
}
