package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.content.Intent;
import android.view.SurfaceHolder;

/**
 * When the video surface is destroyed, it releases the player and broadcasts "start_play" so other
 * listeners can react.
 */
class SurfaceCallback implements SurfaceHolder.Callback {
    final saiyisai owner;

    SurfaceCallback(saiyisai player) {
        this.owner = player;
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder arg0) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        if (this.owner.player != null) {
            this.owner.player.release();
            this.owner.player = null;
        }
        Intent KilliInten = new Intent();
        KilliInten.setAction("start_play");
        this.owner.sendBroadcast(KilliInten);
    }
}
