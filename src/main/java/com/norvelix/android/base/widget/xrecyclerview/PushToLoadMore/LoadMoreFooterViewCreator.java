/*
 * Contract for the footer that PushToLoadMoreRecyclerView shows: an implementation builds the
 * view, reacts to the push and release states and to loading starting and stopping, and supplies
 * the push distance that triggers loading.
 */
package com.norvelix.android.base.widget.xrecyclerview.PushToLoadMore;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadMoreFooterViewCreator {
    /**
     * The default implementation stores the view it inflated here, and hideLoadMoreView acts on
     * it.
     */
    protected View mLoadMoreView;

    /**
     * 综合处理用户滑动时的操作
     *
     * @return false 表示不再继续拉伸加载视图
     */
    public abstract boolean onStartPush(int distance, int state);

    /**
     * Called once the push reaches the trigger distance; state is the previous state, and
     * returning false leaves the footer height unchanged.
     */
    public abstract boolean onReleaseToLoadMore(int distance, int state);

    /**
     * 开始加载
     */
    public abstract void onStartLoadingMore();

    /**
     * 停止加载
     */
    public abstract void onStopLoadingMore();

    public abstract View getLoadMoreView(Context context, RecyclerView recyclerView);

    /**
     * 设置触发加载更多的距离
     *
     * @param distance
     */
    public abstract void setInvokeLoadMorePushDistance(int distance);

    /**
     * 获取设置好的触发加载更多的距离
     */
    public abstract int getInvokeLoadMorePushDistance();

    /**
     * 隐藏刷新加载View
     */
    public abstract void hideLoadMoreView();
}
