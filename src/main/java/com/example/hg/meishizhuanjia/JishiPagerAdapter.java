package com.example.hg.meishizhuanjia;

import android.view.View;
import android.view.ViewGroup;

class JishiPagerAdapter extends android.support.v4.view.ae {
   final jishi_lisActivity owner;
   JishiPagerAdapter(jishi_lisActivity jishi_lisActivity){
      owner=jishi_lisActivity;

   }

   @Override
   public int a() {
      // Page count follows pageList; changing the list needs a data change notification.
      return owner.pageList.size();
   }

   @Override
   public Object a(ViewGroup container, int position) {
      container.addView(owner.pageList.get(position));
      return owner.pageList.get(position);
   }

   @Override
   public boolean a(View view, Object object) {
      // Pages are the views themselves, so identity comparison suffices.
      return view==object;
   }
   @Override
   public void a(ViewGroup container, int position, Object object){

      container.removeView(owner.pageList.get(position));
   }
}
