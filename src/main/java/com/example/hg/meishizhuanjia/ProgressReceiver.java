/*
 * Drives the activity's progress overlay from broadcasts: "start_up" shows it, starts one looping
 * icon animation and sets the text, while "stop_uo" resets and hides it. The isAnimating flag on
 * the activity is shared between both cases.
 */
package com.example.hg.meishizhuanjia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class ProgressReceiver extends BroadcastReceiver {

    final MainActivity activity;

    ProgressReceiver(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The intent must carry an action, because equals is called on it directly.
        String action = intent.getAction();
        if (action.equals("start_up")) {
            if (!activity.progressLayout.isShown()) {
                //如果已经隐藏，则显示
                activity.progressLayout.setVisibility(View.VISIBLE);
            }
            // The isAnimating check keeps repeated progress broadcasts from restarting the
            // animation; only the text below changes on each one.
            if (!activity.isAnimating) {
                //播放动画
                TranslateAnimation animation =
                        new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 1f,
                                Animation.RELATIVE_TO_SELF, 0f);
                animation.setDuration(1000);
                animation.setRepeatCount(Animation.INFINITE);
                activity.progressIcon.startAnimation(animation);
                activity.isAnimating = true;
            }
            activity.progressText.setText(intent.getStringExtra("zhi"));
        }
        //任务结束，停止动画
        if (action.equals("stop_uo")) {
            // Stop only acts while the layout is shown, so a stop with no visible overlay leaves
            // everything as it is.
            if (activity.progressLayout.isShown()) {
                activity.isAnimating = false;
                activity.progressText.setText("0%");
                activity.progressIcon.clearAnimation();
                activity.progressLayout.setVisibility(View.GONE);
            }
        }
    }
}
