package com.example.hg.meishizhuanjia;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each page object is the view itself from pageViews, so isViewFromObject compares identity.
 * destroyItem looks the view up by position, so each position must still hold the view it was
 * created with.
 */
class ViewPagerAdapter extends PagerAdapter
{
	final MainActivity activity;

	ViewPagerAdapter(MainActivity owner) {
		this.activity = owner;
	}

	@Override
	public int getCount()
	{
		return this.activity.pageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		container.addView(this.activity.pageViews.get(position));
		return this.activity.pageViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView(this.activity.pageViews.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}
}
