/*
 * Only surface destruction has an effect: the shared player is released and cleared, since it
 * loses its drawing surface, and a "start_play" broadcast is sent whether or not a player existed.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.content.Intent;
import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback {
    final saiyisai owner;

    SurfaceCallback(saiyisai activity) {
        this.owner = activity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (this.owner.player != null) {
            this.owner.player.release();
            this.owner.player = null;
        }
        Intent intent = new Intent();
        intent.setAction("start_play");
        this.owner.sendBroadcast(intent);
    }
}
