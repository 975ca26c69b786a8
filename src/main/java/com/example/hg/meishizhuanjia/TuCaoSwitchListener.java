package com.example.hg.meishizhuanjia;

import android.content.Intent;
import android.widget.CompoundButton;

class TuCaoSwitchListener implements CompoundButton.OnCheckedChangeListener {
   final backage_miucales owner;
   TuCaoSwitchListener(backage_miucales backage_miucales){
      owner=backage_miucales;

   }
   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
      // Stores "1" or "0" under "tucaooff" and broadcasts the matching action so listeners follow
      // the switch.
      if (b==true){
         owner.preferences.edit().putString("tucaooff","1").commit();
         Intent intent2=new Intent();
         intent2.setAction("tucao_kai");
         owner.sendBroadcast(intent2);
      }else {
         owner.preferences.edit().putString("tucaooff","0").commit();
         Intent intent2=new Intent();
         intent2.setAction("tucao_guan");
         owner.sendBroadcast(intent2);
      }

   }
}
