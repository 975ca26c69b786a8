/*
 * Gives a second floating view the same drag-or-tap handling, with its own offset, down point and
 * tap flag kept in the second* fields of MainActivity so the two views don't disturb each other. A
 * tap, one where the finger never moves more than 5 pixels on either axis, asks RecipeApi to load
 * the status for the activity with an empty string argument.
 */
package com.example.hg.meishizhuanjia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class FloatDragTrackListener implements View.OnTouchListener {
    final MainActivity activity;
    private final View dragView;

    FloatDragTrackListener(MainActivity activity, View dragView) {
        this.activity = activity;
        this.dragView = dragView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dragView.getLayoutParams();
                // This is the finger's offset from the view's top-left margins, so MOVE can place
                // the view without a jump on its first step.
                activity.secondOffsetX = rawX - layoutParams.leftMargin;
                activity.secondOffsetY = rawY - layoutParams.topMargin;
                activity.secondDownX = (int) event.getRawX();
                activity.secondDownY = (int) event.getRawY();
                activity.secondIsClick = true;
                break;
            case MotionEvent.ACTION_UP:
                if (activity.secondIsClick) {
                    RecipeApi.getInstance().loadStatus(activity, "");
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) dragView.getLayoutParams();
                layoutParams2.leftMargin = rawX - activity.secondOffsetX;
                layoutParams2.topMargin = rawY - activity.secondOffsetY;
                dragView.setLayoutParams(layoutParams2);
                int xMoved = Math.abs(rawX - activity.secondDownX);
                int yMoved = Math.abs(rawY - activity.secondDownY);
                // moving more than 5px turns the touch into a drag instead of a click
                if (xMoved > 5 || yMoved > 5) {
                    activity.secondIsClick = false;
                    break;
                }
                break;
        }
        // Consuming every event keeps MOVE and UP coming after DOWN.
        return true;
    }
}
