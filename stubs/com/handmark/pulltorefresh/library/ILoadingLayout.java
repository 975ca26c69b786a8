// Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library): the labels
// of the pull-out header and footer, as returned by PullToRefreshBase.getLoadingLayoutProxy().
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setPullLabel(CharSequence pullLabel);

    void setReleaseLabel(CharSequence releaseLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);
}
