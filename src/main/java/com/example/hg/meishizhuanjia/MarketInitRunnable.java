/*
 * Loads the page for the activity's marketId through RecipeApi, then initialises activity.market;
 * any exception from either step shows a toast and prints the trace.
 */
package com.example.hg.meishizhuanjia;

import android.widget.Toast;

class MarketInitRunnable implements Runnable {

    final MainActivity activity;

    MarketInitRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        try {
            RecipeApi.getInstance().loadPage(activity, String.valueOf(activity.marketId));
            activity.market.init();
        } catch (Exception e) {
            Toast.makeText(activity, "集市初始化失败", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
