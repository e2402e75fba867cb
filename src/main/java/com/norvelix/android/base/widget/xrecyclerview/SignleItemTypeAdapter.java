/*
 * Turns the multi-type adapter into a single-layout one by registering one delegate that claims
 * every item. That delegate forwards row binding and view-holder creation to the two abstract
 * methods a subclass implements.
 */
package com.norvelix.android.base.widget.xrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * 这个可以作为一个参考
 */
public abstract class SignleItemTypeAdapter<T> extends MultiItemTypeAdapter {

    protected LayoutInflater mInflater;
    protected int mLayoutId;

    public SignleItemTypeAdapter(Context ctx, int layoutId, List data) {
        super(ctx, data);
        mCtx = ctx;
        mData = data;

        mInflater = LayoutInflater.from(ctx);
        mLayoutId = layoutId;

        // isForViewType always returns true, so this delegate matches every item and position with
        // mLayoutId.
        addItemViewDelegate(new IItemViewDelegate<T>() {

            @Override
            public int getItemViewLayoutId() {
                return mLayoutId;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                SignleItemTypeAdapter.this.convert(holder, t, position);
            }

            @Override
            public void onViewHolderCreated(ViewHolder holder, View itemView) {
                SignleItemTypeAdapter.this.onSingleViewHolderCreated(holder, itemView);
            }
        });
    }


    /**
     * The delegate calls this when a holder is created, for one-time setup of the row view.
     */
    public abstract void onSingleViewHolderCreated(ViewHolder holder, View itemView);


    /**
     * The delegate calls this to bind item t at the given position into holder.
     */
    protected abstract void convert(ViewHolder holder, T t, int position);

}
