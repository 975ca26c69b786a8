package com.example.hg.meishizhuanjia;

import android.view.View;

/**
 * A null tip changes nothing, so a tip that is already shown stays visible.
 */
class TipVisibilityListener implements sdk.client.net.RequestClient.ResultCallback {
    final MainActivity activity;

    TipVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String key) {
    }

    @Override
    public void onResult(String key, String tip) {
        if (tip != null) {
            // "1" hides the tip, anything else is shown as its text
            if (tip.equals("1")) {
                activity.tipText.setVisibility(View.GONE);
            } else {
                activity.tipText.setVisibility(View.VISIBLE);
                activity.tipText.setText(tip);
                // Shows the tip now and, after a delay, sends message 12 to restart the
                // show-then-hide cycle.
                new Thread(new ShowTipDelayTask(this)).start();
            }
        }
    }
}
