/*
 * Launches the system video-capture intent with request code 50 through the parent activity. The
 * parent's onActivityResult, not this activity's, receives the result.
 */
package com.example.hg.meishizhuanjia;

import android.content.Intent;
import android.view.View;

class VideoCaptureListener implements View.OnClickListener {
   final jishi_lisActivity owner;
   VideoCaptureListener(jishi_lisActivity jishi_lisActivity){
      owner=jishi_lisActivity;

   }
   @Override
   public void onClick(View view) {

      Intent intent=new Intent("android.media.action.VIDEO_CAPTURE");
      owner.getParent().startActivityForResult(intent,50);
   }
}
