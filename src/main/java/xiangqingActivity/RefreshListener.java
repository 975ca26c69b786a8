/*
 * Handles pull-to-refresh on the activity's list: pulling the header goes back to page 1 and
 * reloads from the start, pulling the footer asks for the next page; each sets the indicator
 * labels before calling requestMore.
 */
package xiangqingActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener {
    final honsgsaoyuzuofa activity;

    RefreshListener(honsgsaoyuzuofa activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        if (activity.pullList.isHeaderShown()) {
            activity.pullList.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
            activity.pullList.getLoadingLayoutProxy().setPullLabel("下拉刷新");
            activity.pullList.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
            activity.page = 1;
            activity.firstPage = true;
            activity.requestMore();
        }

        if (activity.pullList.isFooterShown()) {
            activity.pullList.getLoadingLayoutProxy().setRefreshingLabel("正在加载");
            activity.pullList.getLoadingLayoutProxy().setPullLabel("上拉加载更多");
            activity.pullList.getLoadingLayoutProxy().setReleaseLabel("释放开始加载");
            // Example: after page 3, a pull from below requests page 4 with firstPage false.
            activity.page++;
            activity.firstPage = false;
            activity.requestMore();
        }
    }
}
