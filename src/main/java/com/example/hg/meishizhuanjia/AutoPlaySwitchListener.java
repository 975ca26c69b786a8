/*
 * Persists the auto-play switch in the owner's preferences under "Auto_play". It stores the
 * strings "true" or "false", not a boolean, and commit writes synchronously.
 */
package com.example.hg.meishizhuanjia;

import android.widget.CompoundButton;

class AutoPlaySwitchListener implements CompoundButton.OnCheckedChangeListener {
   final backage_miucales owner;
   AutoPlaySwitchListener(backage_miucales backage_miucales){
      owner=backage_miucales;

   }
   @Override
   public void onCheckedChanged(CompoundButton compoundButton,  boolean isChecked) {
      if(isChecked==true)
         owner.preferences.edit().putString("Auto_play","true").commit();
      else owner.preferences.edit().putString("Auto_play","false").commit();

   }
}
