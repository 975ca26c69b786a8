package com.example.hg.meishizhuanjia;

import android.os.Message;

class HeartbeatRunnable implements Runnable {

    final MainActivity activity;

    HeartbeatRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        // Loops until the activity is destroyed. While isRunning it sends what=2 every 3.5 s, and
        // after an error it waits the same 3.5 s before continuing.
        while (!activity.destroyed) {
            if (activity.isRunning) {
                try {
                    Message msg = new Message();
                    msg.what = 2;
                    activity.handler.sendMessage(msg);
                    Thread.sleep(3500);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        Thread.sleep(3500);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }
            } else {
                // wait for the switch instead of spinning
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                }
            }
        }
    }
}
