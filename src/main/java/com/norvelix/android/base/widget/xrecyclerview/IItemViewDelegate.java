package com.norvelix.android.base.widget.xrecyclerview;

import android.view.View;

/**
 * One item type of a MultiItemTypeAdapter: its layout, which items it takes, and how a row is
 * set up when created and filled when bound.
 */
public interface IItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);

    /**
     * Called once for each new holder, before the adapter attaches the child click listeners.
     */
    void onViewHolderCreated(ViewHolder holder, View itemView);
}
