package com.example.hg.meishizhuanjia;

class SplashDelayRunnable implements Runnable {
    final webstart webActivity;

    SplashDelayRunnable(webstart webActivity) {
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
