// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the layout as seen by listeners, written from the app's callers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);
}
