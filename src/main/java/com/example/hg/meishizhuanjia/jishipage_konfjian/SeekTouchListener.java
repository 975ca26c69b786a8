/*
 * Sets the activity's userSeeking flag when a finger touches down on a seek bar, so
 * SeekChangeListener applies the drag; returning false lets the seek bar still handle the touch.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.view.MotionEvent;
import android.view.View;

class SeekTouchListener implements View.OnTouchListener {

    final SaiyisaiAdapter adapter;

    SeekTouchListener(SaiyisaiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                adapter.activity.userSeeking = true;
                break;
        }
        return false;
    }

}
