/*
 * Stores the switch state under "tucaooff", "1" when checked and "0" when unchecked, then
 * broadcasts "tucao_kai" or "tucao_guan". Committing before the broadcast means a receiver that
 * reads the preference sees the new value.
 */
package com.example.hg.meishizhuanjia;

import android.content.Intent;
import android.widget.CompoundButton;

class TuCaoSwitchListener implements CompoundButton.OnCheckedChangeListener {
   final backage_miucales owner;
   TuCaoSwitchListener(backage_miucales backage_miucales){
      owner=backage_miucales;

   }
   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      if (isChecked==true){
         owner.preferences.edit().putString("tucaooff","1").commit();
         Intent intent=new Intent();
         intent.setAction("tucao_kai");
         owner.sendBroadcast(intent);
      }else {
         owner.preferences.edit().putString("tucaooff","0").commit();
         Intent intent=new Intent();
         intent.setAction("tucao_guan");
         owner.sendBroadcast(intent);
      }

   }
}
