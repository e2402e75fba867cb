package cn.tellazo.base.mvp;

/**
 * View for a single refreshable object, with loading, success, error and empty states and no
 * paging.
 */
public interface BaseRefreshView<T> extends BaseView {

    /**
     * 显示加载中
     */
    void showLoadingView();

    /**
     * 显示成功回调
     */
    void showSuccessView();

    /**
     * 显示错误回调
     *
     * @param msg 错误信息
     */
    void showErrorView(String msg);

    /**
     * 显示空回调
     */
    void showEmptyView();

    /**
     * 刷新页面的回调
     *
     * @param bean 实体对象
     */
    void refreshData(T bean);

}
