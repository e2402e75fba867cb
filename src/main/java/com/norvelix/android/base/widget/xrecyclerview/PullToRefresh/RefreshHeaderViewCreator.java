package com.norvelix.android.base.widget.xrecyclerview.PullToRefresh;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for custom refresh headers. Subclasses build the header view and react to pull, release and
 * refresh phases; each drag callback gets the current drag height and the target header height,
 * and returns a boolean.
 */
public abstract class RefreshHeaderViewCreator {
    /**
     * Protected so subclasses can keep the header view they create.
     */
    protected View mRefreshView;

    /**
     * 需要创建用户自定义的刷新头部
     *
     * @param context      上下文环境
     * @param recyclerView recyclerView
     * @return 用户自定义的刷新头部View
     */
    public abstract View getRefreshView(Context context, RecyclerView recyclerView);

    /**
     * 当下拉开始时
     *
     * @param currentDragHeight    下拉高度
     * @param targetRefreshViewHeight 头部刷新区域高度
     */
    public abstract boolean onStartPull(int currentDragHeight, int targetRefreshViewHeight);

    /**
     * 进入释放刷新状态时回调
     *
     * @param currentDragHeight    下拉高度
     * @param targetRefreshViewHeight 头部刷新区域高度
     */
    public abstract boolean onReleaseToRefresh(int currentDragHeight, int targetRefreshViewHeight);

    /**
     * 开始刷新
     */
    public abstract void onStartRefreshing();

    /**
     * 结束刷新
     */
    public abstract void onStopRefreshing();

    /**
     * 获取调用刷新时的下拉高度
     */
    public abstract int getInvokeRefreshPullDistance();

    /**
     * 设置调用刷新时的下拉高度
     */
    public abstract void setInvokeRefreshPullDistance(int distance);
}
