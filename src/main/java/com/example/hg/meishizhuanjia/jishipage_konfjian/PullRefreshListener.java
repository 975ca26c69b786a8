/*
 * Turns pull gestures on the host's list into page loads. A pull at the header resets pageNumber
 * to 1 and sets refreshing, so showItems replaces the list. A pull at the footer advances
 * pageNumber and clears refreshing, so showItems appends. Both paths end in loadDataDelayed.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final jishi host;

    PullRefreshListener(jishi host) {
        this.host = host;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        if (host.listView.isHeaderShown()) {
            host.listView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
            host.listView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
            host.listView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
            host.pageNumber = 1;
            host.refreshing = true;
            host.loadDataDelayed();
        }
        if (host.listView.isFooterShown()) {
            host.listView.getLoadingLayoutProxy().setRefreshingLabel("正在加载");
            host.listView.getLoadingLayoutProxy().setPullLabel("上拉加载更多");
            host.listView.getLoadingLayoutProxy().setReleaseLabel("释放开始加载");
            // For example, two footer pulls starting from page 1 request page 3.
            host.pageNumber++;
            host.refreshing = false;
            host.loadDataDelayed();
        }
    }
}
