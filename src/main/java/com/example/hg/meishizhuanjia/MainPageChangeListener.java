/*
 * On every page change of MainActivity's pager, first closes the chat panel and its overlay and
 * shows the chat entry again if the panel is up. It then colors the matching tab red and the other
 * two black. Positions other than 0, 1 and 2 leave the tab colors unchanged.
 */
package com.example.hg.meishizhuanjia;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity mainActivity;

    MainPageChangeListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onPageSelected(int position) {
        // The MainTab click listeners set the same colors for their pages, so a color change here
        // must be matched there.
        if (mainActivity.chatPanel.isShown()) {
            mainActivity.chatOverlay.setVisibility(View.GONE);
            mainActivity.chatPanel.setVisibility(View.GONE);
            mainActivity.chatEntry.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            mainActivity.firstTab.setTextColor(Color.RED);
            mainActivity.secondTab.setTextColor(Color.BLACK);
            mainActivity.thirdTab.setTextColor(Color.BLACK);
        }
        if (position == 1) {
            mainActivity.secondTab.setTextColor(Color.RED);
            mainActivity.firstTab.setTextColor(Color.BLACK);
            mainActivity.thirdTab.setTextColor(Color.BLACK);
        }
        if (position == 2) {
            mainActivity.thirdTab.setTextColor(Color.RED);
            mainActivity.secondTab.setTextColor(Color.BLACK);
            mainActivity.firstTab.setTextColor(Color.BLACK);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
