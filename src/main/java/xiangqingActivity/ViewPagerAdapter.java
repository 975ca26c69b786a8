/*
 * Serves the activity's imageViews list as ViewPager pages: each page adds its view to the
 * container and returns that same view as its key, which is why isViewFromObject compares by
 * identity.
 */
package xiangqingActivity;

import android.view.View;
import android.view.ViewGroup;

class ViewPagerAdapter extends android.support.v4.view.PagerAdapter {
    final gerenzhongxinActivity activity;

    ViewPagerAdapter(gerenzhongxinActivity activity) {
        this.activity = activity;
    }

    // 返回数量
    @Override
    public int getCount() {
        return activity.imageViews.size();
    }

    // 将当前视图添加到containew中
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so a page must be destroyed before its view is added
        // again.
        container.addView(activity.imageViews.get(position));
        return activity.imageViews.get(position);
    }

    // 判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    // 销毁position位置的界面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.imageViews.get(position));
    }

}
