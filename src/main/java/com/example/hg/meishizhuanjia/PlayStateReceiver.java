/*
 * Copies broadcast playback state onto the play button label: "play_start" sets the stop text and
 * "play_nostart" sets the start text. PlayControlHandler reads that label to choose its next
 * action.
 */
package com.example.hg.meishizhuanjia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PlayStateReceiver extends BroadcastReceiver {
   final backage_miucales owner;
   PlayStateReceiver(backage_miucales backage_miucales){
      owner=backage_miucales;

   }
   @Override
   public void onReceive(Context context, Intent intent) {
      String action =intent.getAction();

      if (action.equals("play_start")){
         owner.playButton.setText("停止播放");

      }if (action.equals("play_nostart")){
         owner.playButton.setText("开始播放");
      }
   }
}
