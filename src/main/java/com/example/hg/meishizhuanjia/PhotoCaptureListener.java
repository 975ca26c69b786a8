/*
 * Forwards a click to the owner's logDialogHelper.takePhoto, which does all the work for this
 * handler.
 */
package com.example.hg.meishizhuanjia;

import android.view.View;

class PhotoCaptureListener implements View.OnClickListener {
   final jishi_lisActivity owner;
   PhotoCaptureListener(jishi_lisActivity jishi_lisActivity){
      owner=jishi_lisActivity;

   }
   @Override
   public void onClick(View view) {
      owner.logDialogHelper.takePhoto();
   }
}
