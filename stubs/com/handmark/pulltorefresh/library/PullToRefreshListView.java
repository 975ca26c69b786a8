// Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library): the
// pull-to-refresh wrapper around a ListView (see PullToRefreshBase).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Unlike the library's class, which extends PullToRefreshAdapterViewBase<ListView>, this one
 * extends PullToRefreshBase directly, and setAdapter is the only adapter helper it offers.
 */
public class PullToRefreshListView extends PullToRefreshBase {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        // the list takes the layout's attributes, but not the wrapper's id
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    public ListView getRefreshableView() {
        return (ListView) super.getRefreshableView();
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        return list.getChildCount() == 0
                || list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        int lastChild = list.getChildCount() - 1;
        return lastChild < 0
                || list.getLastVisiblePosition() == list.getCount() - 1
                && list.getChildAt(lastChild).getBottom() <= list.getHeight();
    }
}
