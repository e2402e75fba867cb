package com.norvelix.android.base.widget.xrecyclerview.AutoLoadMore;

import com.norvelix.android.base.widget.xrecyclerview.PushToLoadMore.OnLoadMoreListener;

/**
 * Load-more callback with an extra hook for clicks on the load-more view.
 */
public interface AutoLoadOnLoadMoreListener extends OnLoadMoreListener{
	void onLoadMoreViewClicked();
}
