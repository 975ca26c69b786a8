/*
 * Toggles the publish controls, but only for a logged-in user; an empty or absent "Uid" in
 * configPrefs shows a not-logged-in toast instead. Hiding publishButton also hides both tool
 * panels, while showing it leaves the panels as they are.
 */
package com.example.hg.meishizhuanjia;

import android.view.View;
import android.widget.Toast;

class LoginCheckListener implements View.OnClickListener {
   final jishi_lisActivity owner;
   LoginCheckListener(jishi_lisActivity jishi_lisActivity){
      owner=jishi_lisActivity;

   }
   @Override
   public void onClick(View view) {
      if (owner.configPrefs.getString("Uid","").equals("")){
         Toast.makeText(owner,"你还没有登陆哦",Toast.LENGTH_LONG).show();
      }else {
         if (owner.publishButton.isShown()){
            owner.publishButton.setVisibility(View.INVISIBLE);
            owner.zaoxiangTool.setVisibility(View.INVISIBLE);
            owner.shipingTool.setVisibility(View.INVISIBLE);
         }else {
            owner.publishButton.setVisibility(View.VISIBLE);
         }

      }
   }
}
