package com.example.hg.meishizhuanjia;

/**
 * Calls onStatusReady only when the payload is exactly "1"; null or any other value is ignored.
 */
class MainStatusListener implements sdk.client.net.RequestClient.ResultCallback {
    final MainActivity activity;

    MainStatusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String result) {
    }

    @Override
    public void onResult(String signal, String payload) {
        if (payload != null && payload.equals("1")) {
            activity.onStatusReady();
        }
    }
}
