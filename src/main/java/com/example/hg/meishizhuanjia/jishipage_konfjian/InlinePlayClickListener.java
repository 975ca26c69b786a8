/*
 * Starts inline playback when a row's thumbnail is tapped, and only while the thumbnail is
 * showing: it records the row as playingPosition and passes the item's video URL and the row's
 * surface, seek bar and loading label to the activity's startPlayback.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.view.View;

class InlinePlayClickListener implements View.OnClickListener {

    final SaiyisaiAdapter adapter;

    private final int position;
    private final ViewHolder holder;

    InlinePlayClickListener(SaiyisaiAdapter adapter, ViewHolder itemHolder, int pos) {
        this.adapter = adapter;
        holder = itemHolder;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        if (holder.thumbnail.isShown()) {
            adapter.activity.playingPosition = position;
            adapter.activity.startPlayback(adapter.activity.items.get(position).getVideoUrl(), holder.surfaceView, holder.seekBar, holder.loadingLabel);
            holder.pauseIcon.setVisibility(View.INVISIBLE);
            holder.thumbnail.setVisibility(View.GONE);
            // A non-null tag keeps getView from making the thumbnail visible again when the row is
            // rebound.
            holder.thumbnail.setTag("show");
        }
    }
}
