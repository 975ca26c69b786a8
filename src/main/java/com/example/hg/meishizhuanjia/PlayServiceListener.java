/*
 * Receives a playback url and either starts playService with it or, once playIntent exists, passes
 * the url to the running service by broadcast. Both branches send a "play_start" broadcast.
 */
package com.example.hg.meishizhuanjia;

import android.content.Intent;

import service.playService;

class PlayServiceListener implements sdk.client.net.RequestClient.ResultCallback {
    final MainActivity activity;

    PlayServiceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String key) {
    }

    @Override
    public void onResult(String key, String url) {
        // A null url is ignored and starts nothing.
        if (url != null) {
            // first time starts the service, later the running service is told via broadcast
            if (activity.playIntent == null) {
                // playIntent is kept on the activity, so later results take the broadcast path
                // instead of starting the service again.
                activity.playIntent = new Intent(activity, playService.class);
                activity.playIntent.putExtra("url", url);
                activity.startService(activity.playIntent);
                Intent intent = new Intent();
                intent.setAction("play_start");
                activity.sendBroadcast(intent);
            } else {
                Intent intent = new Intent();
                intent.setAction("play_start");
                activity.sendBroadcast(intent);
                Intent playCodeIntent = new Intent();
                playCodeIntent.putExtra("url", url);
                // On this path the new url goes out only in this "play_code" broadcast's "url"
                // extra; the stored playIntent still carries the first url.
                playCodeIntent.setAction("play_code");
                activity.sendBroadcast(playCodeIntent);
            }
        }
    }
}
