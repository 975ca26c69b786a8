/*
 * Toggles zaoxiangTool between visible and invisible and hides shipingTool every time, so after a
 * click at most one of the two panels is showing.
 */
package com.example.hg.meishizhuanjia;

import android.view.View;

class ToggleLayoutListener implements View.OnClickListener {
   final jishi_lisActivity owner;
   ToggleLayoutListener(jishi_lisActivity jishi_lisActivity){
      owner=jishi_lisActivity;

   }
   @Override
   public void onClick(View view) {
      if (owner.zaoxiangTool.isShown())
         owner.zaoxiangTool.setVisibility(View.INVISIBLE);
      else owner.zaoxiangTool.setVisibility(View.VISIBLE);
      owner.shipingTool.setVisibility(View.INVISIBLE);
   }
}
