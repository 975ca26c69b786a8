/*
 * Moves MainActivity's pager to index 2 and colors the third tab red and the others black, the
 * same colors MainPageChangeListener sets for that page.
 */
package com.example.hg.meishizhuanjia;

import android.graphics.Color;
import android.view.View;

class MainTabTwoClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainTabTwoClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.viewPager.setCurrentItem(2);
        mainActivity.thirdTab.setTextColor(Color.RED);
        mainActivity.secondTab.setTextColor(Color.BLACK);
        mainActivity.firstTab.setTextColor(Color.BLACK);
    }
}
