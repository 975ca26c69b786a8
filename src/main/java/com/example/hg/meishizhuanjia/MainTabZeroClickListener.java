/*
 * Moves MainActivity's pager to index 0 and colors the first tab red and the others black, the
 * same colors MainPageChangeListener sets for that page.
 */
package com.example.hg.meishizhuanjia;

import android.graphics.Color;
import android.view.View;

class MainTabZeroClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainTabZeroClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.viewPager.setCurrentItem(0);
        mainActivity.firstTab.setTextColor(Color.RED);
        mainActivity.secondTab.setTextColor(Color.BLACK);
        mainActivity.thirdTab.setTextColor(Color.BLACK);
    }
}
