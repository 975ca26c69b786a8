/*
 * Turns a play-button click into message 1 on the owner's handler, so the start-or-stop decision
 * is made in PlayControlHandler and not in the click callback.
 */
package com.example.hg.meishizhuanjia;

import android.os.Message;
import android.view.View;

class PlayClickListener implements View.OnClickListener{
   final backage_miucales owner;
   PlayClickListener(backage_miucales backage_miucales){
      owner=backage_miucales;

   }
   @Override
   public void onClick(View view) {
      Message message = new Message();
      message.what = 1;
      owner.handler.sendMessage(message);
   }
}
