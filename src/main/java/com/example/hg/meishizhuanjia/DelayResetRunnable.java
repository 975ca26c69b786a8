/*
 * Sleeps half a second, then clears the activity's backPressed flag; if the sleep throws, the flag
 * is left unchanged.
 */
package com.example.hg.meishizhuanjia;

class DelayResetRunnable implements Runnable {

    final MainActivity activity;

    DelayResetRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(500);
            activity.backPressed = false;
        } catch (Exception e) {
        }
    }
}
