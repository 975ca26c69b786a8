/*
 * Click handler that hides the owner's tipText with GONE, so the view also stops taking up layout
 * space.
 */
package com.example.hg.meishizhuanjia;

import android.view.View;

class HideViewListener implements View.OnClickListener {
   final MainActivity owner;
   HideViewListener(MainActivity mainActivity){
      owner=mainActivity;

   }
   @Override
   public void onClick(View view) {
      owner.tipText.setVisibility(View.GONE);

   }
}
