/*
 * Header click that highlights marketLabel and moves the pager to page 1. When the page actually
 * changes, PageChangeListener then applies its own backgrounds for that page.
 */
package com.example.hg.meishizhuanjia;

import android.view.View;

class TabOneListener implements View.OnClickListener {
   final jishi_lisActivity owner;
   TabOneListener(jishi_lisActivity jishi_lisActivity){
      owner=jishi_lisActivity;
   }
   @Override
   public void onClick(View view) {
      owner.marketLabel.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.xanzhe_sai));
      owner.saisaiLabel.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.xanzhe_saifalse));
      owner.tabPager.setCurrentItem(1);
   }
}
