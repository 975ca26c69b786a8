package com.example.hg.meishizhuanjia.integral;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the main looper. what == 1 writes a clamped point amount back into pointsInput.
 */
class PointsHandler extends Handler {
	PointsHandler(Integral_prompt activity) {
		this.owner = activity;
	}
	
	final Integral_prompt owner;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1: {
                int points = msg.arg1;
                // Setting this text fires PointsWatcher again; the clamped value is already in
                // range, so no further message is sent.
                owner.pointsInput.setText(points + "");
                break;
            }
        }
    }
}
