/*
 * Touch listener that acts on no action and always returns false, leaving the event unconsumed so
 * the view's own touch handling and click listeners still run.
 */
package com.example.hg.meishizhuanjia;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
    final shouyea homeActivity;

    NoOpTouchListener(shouyea homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            default:
                break;
        }
        return false;
    }
}
