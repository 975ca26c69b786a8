/*
 * On "bofangshibai_code" sets a playback-failed label. For any action received, it then starts a
 * DelayedResetTask, which resets the button to the start text one second later.
 */
package com.example.hg.meishizhuanjia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StopFailReceiver extends BroadcastReceiver {
   final backage_miucales owner;
   StopFailReceiver(backage_miucales backage_miucales){
      owner=backage_miucales;

   }
   @Override
   public void onReceive(Context context, Intent intent) {
      String action=intent.getAction();
      if (action.equals("bofangshibai_code")){
         owner.playButton.setText("播放失败");
      }
      new Thread(new DelayedResetTask(this)).start();
   }
}
