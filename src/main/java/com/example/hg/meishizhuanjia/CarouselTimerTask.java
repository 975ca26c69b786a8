/*
 * Timer tick for the owner's carousel. It posts the current index to the owner's timerHandler,
 * then advances the index, wrapping to 0 at visibleCount.
 */
package com.example.hg.meishizhuanjia;

import android.os.Message;

import java.util.TimerTask;

class CarouselTimerTask extends TimerTask {
   final shouyea owner;
   CarouselTimerTask(shouyea shouyea){
      owner=shouyea;

   }

   @Override
   public void run() {
      Message message =new Message();
      message.what=owner.counter;
      owner.timerHandler.sendMessage(message);
      owner.counter++;
      // Example: with visibleCount 3, successive ticks send 0, 1, 2, 0, 1.
      if (owner.counter==owner.visibleCount)
         owner.counter=0;
   }
}
