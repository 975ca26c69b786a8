/*
 * Keeps the home carousel's three indicator dots and its auto-scroll counter in step with the page
 * that is selected, whether the user or the timer selected it. Each selection lights exactly one
 * dot and resets the other two to the normal drawable. Positions other than 0 to 2 change no dot.
 * The scroll and scroll-state callbacks are empty.
 */
package com.example.hg.meishizhuanjia;

import android.support.v4.view.ViewPager;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final shouyea homeActivity;

    HomePageChangeListener(shouyea homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onPageSelected(int position) {
        // the carousel goes on from the page shown: counter is the next page the timer sends
        homeActivity.counter = (position + 1) % homeActivity.visibleCount;
        if (position == 0) {
            homeActivity.dotOne.setBackground(homeActivity.getResources().getDrawable(
                    R.drawable.dian_liang));
            homeActivity.dotTwo.setBackground(homeActivity.getResources().getDrawable(
                    R.drawable.adian_n));
            homeActivity.dotThree.setBackground(homeActivity.getResources().getDrawable(
                    R.drawable.adian_n));
        }
        if (position == 1) {
            homeActivity.dotOne.setBackground(homeActivity.getResources().getDrawable(
                    R.drawable.adian_n));
            homeActivity.dotTwo.setBackground(homeActivity.getResources().getDrawable(
                    R.drawable.dian_liang));
            homeActivity.dotThree.setBackground(homeActivity.getResources().getDrawable(
                    R.drawable.adian_n));
        }
        if (position == 2) {
            homeActivity.dotOne.setBackground(homeActivity.getResources().getDrawable(
                    R.drawable.adian_n));
            homeActivity.dotTwo.setBackground(homeActivity.getResources().getDrawable(
                    R.drawable.adian_n));
            homeActivity.dotThree.setBackground(homeActivity.getResources().getDrawable(
                    R.drawable.dian_liang));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
