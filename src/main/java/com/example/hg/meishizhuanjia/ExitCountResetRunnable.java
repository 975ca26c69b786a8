/*
 * Sleeps two seconds on the thread that runs it, then sets webActivity.exitCount back to 0; if the
 * sleep is interrupted, the reset is skipped and the exception is only printed.
 */
package com.example.hg.meishizhuanjia;

class ExitCountResetRunnable implements Runnable {
    final webstart webActivity;

    ExitCountResetRunnable(webstart webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
            webActivity.exitCount = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
