/*
 * Opens RequestContentActivity for the recipe whose MenuTag is set as rightTopImage's tag, passing
 * its name and menuId as extras. A missing tag or a failed start is caught and ignored, so the
 * click then does nothing.
 */
package com.example.hg.meishizhuanjia;

import android.content.Intent;
import android.view.View;

import xiangqingActivity.RequestContentActivity;

class RecipeClickListener implements View.OnClickListener{
   final shouyea owner;
   RecipeClickListener(shouyea shouyea){
      owner=shouyea;

   }
   @Override
   public void onClick(View view) {
      try {
         dome.category.MenuTag menuTag = (dome.category.MenuTag)owner.rightTopImage.getTag();
         Intent intent = new Intent(owner, RequestContentActivity.class);
         intent.putExtra("name", menuTag.getName());
         intent.putExtra("menuId", menuTag.getMenuId());
         owner.startActivity(intent);
      }catch (Exception e){

      }
   }
}
