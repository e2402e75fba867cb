package cn.tellazo.yankercare.activity.view;

import cn.tellazo.base.mvp.BaseView;

/**
 * The web page screen as a view of the MVP base.
 */
public interface WebViewView extends BaseView {
}
