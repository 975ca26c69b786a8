/*
 * Moves MainActivity's pager to index 1 and colors the second tab red and the others black, the
 * same colors MainPageChangeListener sets for that page.
 */
package com.example.hg.meishizhuanjia;

import android.graphics.Color;
import android.view.View;

class MainTabOneClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainTabOneClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.viewPager.setCurrentItem(1);
        mainActivity.secondTab.setTextColor(Color.RED);
        mainActivity.firstTab.setTextColor(Color.BLACK);
        mainActivity.thirdTab.setTextColor(Color.BLACK);
    }
}
