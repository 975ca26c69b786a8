/*
 * Background task that sets MainActivity.backPressCount back to 0 two seconds after it starts, so
 * a back-press count older than about two seconds is cleared.
 */
package com.example.hg.meishizhuanjia;

class ResetFlagDelayTask implements Runnable {
    final MainActivity activity;

    ResetFlagDelayTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
            activity.backPressCount = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
