package com.example.hg.meishizhuanjia;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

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
	public Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
	{
		paramViewGroup.addView((View)this.activity.pageViews.get(paramInt));
		return this.activity.pageViews.get(paramInt);
	}

	@Override
	public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
	{
		paramViewGroup.removeView((View)this.activity.pageViews.get(paramInt));
	}

	@Override
	public boolean isViewFromObject(View paramView, Object paramObject)
	{
		return paramView == paramObject;
	}
}
