/*
 * Handles playback commands for backage_miucales on the handler's thread. Message 1 reads the play
 * button's label and broadcasts "stop_code" if it shows the stop text or "play_code" if it shows
 * the start text. Message 2 resets the label to the start text. The label itself is the playback
 * state, so PlayStateReceiver's text changes decide which branch the next click takes.
 */
package com.example.hg.meishizhuanjia;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import service.playService;

class PlayControlHandler extends Handler {
   final backage_miucales owner;
   PlayControlHandler(backage_miucales backage_miucales){
      owner=backage_miucales;

   }

   @Override
   public void handleMessage(Message message) {
      super.handleMessage(message);
      switch (message.what) {
         case 1:

            if (owner.playButton.getText().toString().trim().equals("停止播放")) {


               Intent intent = new Intent();//结束播放
               intent.setAction("stop_code");
               owner.sendBroadcast(intent);

            } else if (owner.playButton.getText().toString().trim().equals("开始播放")) {
               // With no connection, the break leaves the switch, so no broadcast is sent and the
               // label stays as it is.
               if (!owner.isNetworkConnected()) {//判断网络连接
                  Toast.makeText(owner, "检查你的网络", Toast.LENGTH_SHORT).show();
                  break;
               }
               String serviceState = owner.preferences.getString("service", "yes");
               if (serviceState != null && serviceState.equals("no")) {
                  Intent serviceIntent = new Intent(owner, playService.class);
                  owner.startService(serviceIntent);

               }
               Intent intent = new Intent();//开始播放
               intent.setAction("play_code");
               owner.sendBroadcast(intent);
            }
            break;
         case 2:

               owner.playButton.setText("开始播放");
            break;
      }
   }
}
