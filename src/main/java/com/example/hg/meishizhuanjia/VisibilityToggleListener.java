/*
 * Flips the owner's scrollView between visible and invisible. isShown is also false when an
 * ancestor is hidden, and in that case a click sets it visible.
 */
package com.example.hg.meishizhuanjia;

import android.view.View;

class VisibilityToggleListener implements View.OnClickListener {
   final backage_miucales owner;
   VisibilityToggleListener(backage_miucales backage_miucales){
      owner=backage_miucales;

   }
   @Override
   public void onClick(View view) {
      if (owner.scrollView.isShown()==true){
         owner.scrollView.setVisibility(View.INVISIBLE);
      }else {
         owner.scrollView.setVisibility(View.VISIBLE);
      }
   }
}
