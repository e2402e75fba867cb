package cn.tellazo.base.mvp;

import java.util.List;

/**
 * View for paged lists: isRefresh tells a pull to refresh from loading the next page, and hasMore
 * tells whether further pages remain.
 */
public interface BaseRefreshLoadView<T> extends BaseView {

    /**
     * 显示加载中
     */
    void showLoadingView();

    /**
     * 显示成功回调
     */
    void showSuccessView(boolean isRefresh, boolean hasMore);

    /**
     * 显示错误回调
     *
     * @param isRefresh 是否是刷新
     * @param msg       错误信息
     */
    void showErrorView(boolean isRefresh, String msg);

    /**
     * 显示空回调
     */
    void showEmptyView();

    /**
     * 加载列表的回调
     *
     * @param beanList 对象列表
     */
    void loadList(List<T> beanList);

    /**
     * 下拉刷新的回调
     *
     * @param beanList 对象列表
     */
    void refreshList(List<T> beanList);

}
