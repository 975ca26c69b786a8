/*
 * Handles both pull directions of the list. The header resets pageNumber to 1 and sets refreshing,
 * so PlayerHandler replaces the items. The footer increments pageNumber and clears refreshing, so
 * the page is appended. Either way the loading labels are set, the current player is released and
 * nulled, and loadData is called.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener {
    RefreshListener(saiyisai activity) {
        this.owner = activity;
    }

    final saiyisai owner;

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {

        if (this.owner.pullView.isHeaderShown()) {
            this.owner.pullView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
            this.owner.pullView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
            this.owner.pullView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
            this.owner.pageNumber = 1;
            if (this.owner.player != null) {
                this.owner.player.release();
                this.owner.player = null;
            }
            this.owner.refreshing = true;
            this.owner.loadData();

        }
        if (this.owner.pullView.isFooterShown()) {
            this.owner.pullView.getLoadingLayoutProxy().setRefreshingLabel("正在加载");
            this.owner.pullView.getLoadingLayoutProxy().setPullLabel("上拉加载更多");
            this.owner.pullView.getLoadingLayoutProxy().setReleaseLabel("释放开始加载");
            this.owner.pageNumber++;
            if (this.owner.player != null) {
                this.owner.player.release();
                this.owner.player = null;
            }
            this.owner.refreshing = false;
            this.owner.loadData();
        }

    }

}
