/*
 * Feeds the host activity's pageViews list to a ViewPager, one page per stored view: a page is
 * added to the container when the pager asks for its position and removed again by the same
 * position. Each view is also returned as its own page key.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ImagePagerAdapter extends PagerAdapter {
    final jishi host;

    ImagePagerAdapter(jishi host) {
        this.host = host;
    }

    @Override
    public int getCount() {
        return this.host.pageViews.size();
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) host.pageViews.get(position));
        return this.host.pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) this.host.pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works only because instantiateItem returns the very view it added to the container.
        return view == object;
    }
}
