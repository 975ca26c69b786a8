package com.example.hg.meishizhuanjia;

/**
 * Calls onStatusReady only when the value is exactly "1"; null or any other value is ignored.
 */
class MainStatusListener implements sdk.client.net.RequestClient.ResultCallback {
    final MainActivity activity;

    MainStatusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String key) {
    }

    @Override
    public void onResult(String key, String value) {
        if (value != null && value.equals("1")) {
            activity.onStatusReady();
        }
    }
}
