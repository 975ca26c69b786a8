/*
 * Keeps the two-tab header in step with the ViewPager. Each page selection first notifies the
 * parent MainActivity. It then swaps the selected and unselected backgrounds between marketLabel
 * and saisaiLabel, and shows fabuEditIcon only on page 1.
 */
package com.example.hg.meishizhuanjia;

import android.view.View;

class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
   final jishi_lisActivity owner;
   PageChangeListener(jishi_lisActivity jishi_lisActivity){
      owner=jishi_lisActivity;

   }

   @Override
   public void onPageSelected(int position) {

      // getParent returns the hosting activity when this activity is embedded in another; the cast
      // assumes that host is a MainActivity.
      MainActivity mainActivity=(MainActivity)owner.getParent();
      mainActivity.onChildPageSelected();
      if (position==0){
         owner.marketLabel.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.xanzhe_sai));
         owner.saisaiLabel.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.xanzhe_saifalse));
         owner.fabuEditIcon.setVisibility(View.INVISIBLE);
      }
      if (position==1){
         owner.fabuEditIcon.setVisibility(View.VISIBLE);
         owner.marketLabel.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.xanzhe_saifalse));
         owner.saisaiLabel.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.xanzhe_sai));
      }

   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

   }

   @Override
   public void onPageScrollStateChanged(int state) {

   }
}
