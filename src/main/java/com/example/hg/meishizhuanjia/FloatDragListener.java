/*
 * Makes a floating view draggable, and treats a touch whose finger never strays more than 5 pixels
 * from its down point as a tap. ACTION_DOWN stores the finger's offset from the view's margins,
 * the down point and a tap flag in fields on MainActivity. ACTION_MOVE repositions the view by
 * rewriting its RelativeLayout margins and clears the flag once the finger strays. ACTION_UP acts
 * only while the flag is still set: it picks one of five eye drawables at random, then either
 * closes the chat panel or opens it with a randomly chosen send-button drawable.
 */
package com.example.hg.meishizhuanjia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Random;

class FloatDragListener implements View.OnTouchListener {
    final MainActivity activity;
    private final View dragView;

    FloatDragListener(MainActivity activity, View dragView) {
        this.activity = activity;
        this.dragView = dragView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates are relative to the screen, so they stay stable while the view moves
        // under the finger; view-local coordinates would shift with every margin change.
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The cast assumes dragView sits in a RelativeLayout, whose margins act as its
                // position. Example: leftMargin 100 and a touch at rawX 130 store an offset of 30.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dragView.getLayoutParams();
                activity.floatOffsetX = rawX - layoutParams.leftMargin;
                activity.floatOffsetY = rawY - layoutParams.topMargin;
                activity.floatDownX = (int) event.getRawX();
                activity.floatDownY = (int) event.getRawY();
                activity.floatIsClick = true;
                break;
            case MotionEvent.ACTION_UP:
                if (activity.floatIsClick) {
                    activity.pendingText = "";
                    Random random = new Random();
                    // nextInt(5) yields 0 to 4, and each value matches exactly one of the five
                    // drawables below.
                    int eyeType = random.nextInt(5);
                    if (eyeType == 0) {
                        activity.catEyesView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.cat_eyes));
                    }
                    if (eyeType == 1) {
                        activity.catEyesView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.cat_eyesaa));
                    }
                    if (eyeType == 2) {
                        activity.catEyesView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.cat_eyesbb));
                    }
                    if (eyeType == 3) {
                        activity.catEyesView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.cat_eyescc));
                    }
                    if (eyeType == 4) {
                        activity.catEyesView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.cat_eyesdd));
                    }
                    // This break leaves the switch, so closing the panel skips the send-button
                    // change.
                    if (activity.chatPanel.isShown()) {
                        activity.chatOverlay.setVisibility(View.GONE);
                        activity.chatPanel.setVisibility(View.GONE);
                        activity.chatEntry.setVisibility(View.VISIBLE);
                        break;
                    }
                    int sendStyle = random.nextInt(2);
                    if (sendStyle == 0) {
                        activity.sendButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.fason1));
                    }
                    if (sendStyle == 1) {
                        activity.sendButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.fasong2));
                    }
                    activity.chatOverlay.setVisibility(View.VISIBLE);
                    activity.chatPanel.setVisibility(View.VISIBLE);
                    activity.chatEntry.setVisibility(View.GONE);
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) dragView.getLayoutParams();
                // Keeps the grab point under the finger: with an offset of 30, rawX 200 gives
                // leftMargin 170.
                layoutParams2.leftMargin = rawX - activity.floatOffsetX;
                layoutParams2.topMargin = rawY - activity.floatOffsetY;
                dragView.setLayoutParams(layoutParams2);
                int xMoved = Math.abs(rawX - activity.floatDownX);
                int yMoved = Math.abs(rawY - activity.floatDownY);
                // moving more than 5px turns the touch into a drag instead of a click
                if (xMoved > 5 || yMoved > 5) {
                    activity.floatIsClick = false;
                    break;
                }
                break;
        }
        // Returning true consumes ACTION_DOWN, which Android requires for MOVE and UP to keep
        // arriving at this listener.
        return true;
    }
}
