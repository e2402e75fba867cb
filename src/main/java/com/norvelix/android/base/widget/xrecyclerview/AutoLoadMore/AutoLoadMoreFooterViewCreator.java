package com.norvelix.android.base.widget.xrecyclerview.AutoLoadMore;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvelix.android.base.widget.xrecyclerview.PushToLoadMore.OnLoadMoreListener;

/**
 * Strategy for the footer shown below the list. getLoadMoreView is called before
 * setOnLoadMoreListener, and the default implementation needs that order because it attaches the
 * click handler to the view it built.
 */
public abstract class AutoLoadMoreFooterViewCreator {
	/**
	 * 获取LoadMore View
	 *
	 * @param context  Context
	 * @param rootView RecyclerView
	 * @return load more view，not null
	 */
	public abstract View getLoadMoreView(Context context, RecyclerView rootView);

	/**
	 * 设置上拉加载更多回调对象
	 *
	 * @param onLoadMoreListener OnLoadMoreListener
	 */
	public abstract void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener);

	/**
	 * 开始加载更多
	 */
	public abstract void onStartLoadingMore();

	/**
	 * 停止加载更多
	 */
	public abstract void onStopLoadingMore();

	/**
	 * 没有更多数据可加载
	 */
	public abstract void onNoMoreDataToLoad();

	/**
	 * 隐藏LoadMoreView，可以在此停止一些动画
	 */
	public abstract void hideLoadMoreView();

}
