/*
 * PagerAdapter that reads straight from the owner activity's pageList. Pages are prebuilt Views
 * that are added to and removed from the container, and each View is also its own key object.
 */
package com.example.hg.meishizhuanjia;

import android.view.View;
import android.view.ViewGroup;

class JishiPagerAdapter extends android.support.v4.view.PagerAdapter {
   final jishi_lisActivity owner;
   JishiPagerAdapter(jishi_lisActivity jishi_lisActivity){
      owner=jishi_lisActivity;

   }

   @Override
   public int getCount() {
      return owner.pageList.size();
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      container.addView(owner.pageList.get(position));
      return owner.pageList.get(position);
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      // An identity check is enough because instantiateItem returns the same View it added to the
      // container.
      return view==object;
   }
   @Override
   public void destroyItem(ViewGroup container, int position, Object object){

      container.removeView(owner.pageList.get(position));
   }
}
