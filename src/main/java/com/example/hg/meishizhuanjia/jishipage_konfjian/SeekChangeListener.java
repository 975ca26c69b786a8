/*
 * Copies every progress change into the activity's progress. Only while userSeeking is set, which
 * SeekTouchListener does on touch-down, does it also seek the shared player and restart it if
 * paused; releasing the thumb clears userSeeking.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.widget.SeekBar;

class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {

    final SaiyisaiAdapter adapter;

    SeekChangeListener(SaiyisaiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        adapter.activity.progress = progress;
        if (adapter.activity.userSeeking && adapter.activity.player != null) {

            adapter.activity.player.seekTo(progress);

            if (!adapter.activity.player.isPlaying())
                adapter.activity.player.start();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { adapter.activity.userSeeking = false; }
}
