/*
 * Runs on a thread started by StopFailReceiver. After one second it posts message 2 to the
 * playback handler, which resets the play button label.
 */
package com.example.hg.meishizhuanjia;

import android.os.Message;

class DelayedResetTask implements Runnable {
   final StopFailReceiver owner;
   DelayedResetTask(StopFailReceiver stopFailReceiver){
      owner=stopFailReceiver;

   }

   @Override
   public void run() {
      try {
         // The sleep runs off the main thread and keeps the failure label on screen for about a
         // second before the reset.
         Thread.sleep(1000);
         Message message=new Message();
         message.what=2;
         owner.owner.handler.sendMessage(message);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
