/*
 * Pages over the shared cachedItems list of views that were inflated in advance, so the page count
 * is however many HomeDataCallback has added so far. Each page's key object is the view itself,
 * which is why isViewFromObject compares by identity.
 */
package com.example.hg.meishizhuanjia;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class HomePagerAdapter extends PagerAdapter {
    final shouyea homeActivity;

    HomePagerAdapter(shouyea homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public int getCount() {

        return homeActivity.cachedItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position, so the list must still hold the same view at that index when the
        // pager destroys the page.
        container.removeView(homeActivity.cachedItems.get(position));
    }

    @Override
    public Object instantiateItem(
            ViewGroup container, int position) {
        container.addView(homeActivity.cachedItems.get(position));
        return homeActivity.cachedItems.get(position);
    }
}
