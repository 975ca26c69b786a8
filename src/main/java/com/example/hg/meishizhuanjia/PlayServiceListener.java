package com.example.hg.meishizhuanjia;

import android.content.Intent;

import service.playService;

class PlayServiceListener implements sdk.client.net.RequestClient.ResultCallback {
    final MainActivity activity;

    PlayServiceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String result) {
    }

    @Override
    public void onResult(String result, String encodedData) {
        // A null payload is ignored and starts nothing.
        if (encodedData != null) {
            // first time starts the service, later the running service is told via broadcast
            if (activity.playIntent == null) {
                activity.playIntent = new Intent(activity, playService.class);
                activity.playIntent.putExtra("url", encodedData);
                activity.startService(activity.playIntent);
                Intent intent = new Intent();
                intent.setAction("play_start");
                activity.sendBroadcast(intent);
            } else {
                Intent intent = new Intent();
                intent.setAction("play_start");
                activity.sendBroadcast(intent);
                Intent intent2 = new Intent();
                intent2.putExtra("url", encodedData);
                intent2.setAction("play_code");
                activity.sendBroadcast(intent2);
            }
        }
    }
}
