/*
 * Callback that runs when a released push starts loading more items.
 */
package com.norvelix.android.base.widget.xrecyclerview.PushToLoadMore;

public interface OnLoadMoreListener {

    void onLoadMore();
}
