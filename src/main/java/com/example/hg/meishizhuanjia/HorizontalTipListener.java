/*
 * On click, shows a long toast recommending landscape video. It then shows shipingTool and hides
 * zaoxiangTool, which keeps its space because INVISIBLE is used.
 */
package com.example.hg.meishizhuanjia;

import android.view.View;
import android.widget.Toast;

class HorizontalTipListener implements View.OnClickListener {
   final jishi_lisActivity owner;
   HorizontalTipListener(jishi_lisActivity jishi_lisActivity){
      owner=jishi_lisActivity;

   }
   @Override
   public void onClick(View view) {
      Toast.makeText(owner,"建议使用横屏视频",Toast.LENGTH_LONG).show();
      owner.shipingTool.setVisibility(View.VISIBLE);
      owner.zaoxiangTool.setVisibility(View.INVISIBLE);
   }
}
