/*
 * Receives one network result per request and routes it by the type string given at construction.
 * The text type puts the value into the home screen's message text and slogan. Each of the three
 * image types inflates a poster page, starts loading the value as an image into it and appends it
 * to the shared cachedItems list that HomePagerAdapter pages over. When that list reaches three
 * entries, the pager is refreshed and the auto-scroll timer is started. A null value is ignored,
 * and onMessage does nothing.
 */
package com.example.hg.meishizhuanjia;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

class HomeDataCallback implements sdk.client.net.RequestClient.ResultCallback {
    final shouyea homeActivity;
    /**
     * Picks which branch of onResult handles the value; equals is called on it, so it must not be
     * null.
     */
    private final String type;

    HomeDataCallback(shouyea homeActivity, final String type) {
        this.homeActivity = homeActivity;
        this.type = type;
    }

    @Override
    public void onMessage(String key) {

    }

    @Override
    public void onResult(String key, String value) {
        if (value != null) {
            if (type.equals("shuju_data")) {
                homeActivity.messageText.setText(value);
                homeActivity.slogan = value;
            }
            if (type.equals("img_one")) {
                View view = LayoutInflater.from(homeActivity).inflate(
                        R.layout.haibao_img, null);
                ImageView img = (ImageView) view.findViewById(R.id.img_obj);

                homeActivity.loadImage(img, value);

                // Pages are appended in arrival order, not by type, so img_two ends up first if
                // its response comes back before img_one's.
                homeActivity.cachedItems.add(view);
            }
            if (type.equals("img_two")) {
                View view = LayoutInflater.from(homeActivity).inflate(
                        R.layout.haibao_img, null);
                ImageView img = (ImageView) view.findViewById(R.id.img_obj);

                homeActivity.loadImage(img, value);

                homeActivity.cachedItems.add(view);
            }
            if (type.equals("img_three")) {
                View view = LayoutInflater.from(homeActivity).inflate(
                        R.layout.haibao_img, null);
                ImageView img = (ImageView) view.findViewById(R.id.img_obj);

                homeActivity.loadImage(img, value);

                homeActivity.cachedItems.add(view);
            }
            // Start the banner rotation once, when the third image is in
            if (type.startsWith("img_") && homeActivity.cachedItems.size() == 3) {
                homeActivity.pagerAdapter.notifyDataSetChanged();
                // The first auto-scroll tick comes 1000 ms after scheduling, then one every 6000
                // ms, using the timer and task held by the home activity.
                homeActivity.autoScrollTimer.schedule(homeActivity.autoScrollTask, 1000, 6000);
            }
        }
    }
}
