/*
 * Declares one no-argument callback that an implementer supplies to react when refreshing starts.
 */
package com.norvelix.android.base.widget.xrecyclerview.PullToRefresh;

public interface OnRefreshListener {
    void onStartRefresh();
}
