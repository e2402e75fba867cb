/*
 * Maps each position's data item to a delegate index that serves as the view type. The same
 * delegate then inflates, sets up and binds the row through that index. Child click listeners are
 * attached once per holder at creation, and they look up the row's position only when clicked.
 * Delegates and click ids must be registered before the list creates its holders, because later
 * additions never reach holders already made.
 */
package com.norvelix.android.base.widget.xrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are drawn by item view delegates: each item goes to the first
 * delegate, in the order added, whose isForViewType accepts it, and the view type is that
 * delegate's index. Child views registered with addChildClickViewIds report their clicks to the
 * OnItemChildClickListener, for view types the subclass enables.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mCtx;
    protected List<T> mData;

    private final List<IItemViewDelegate<T>> mDelegates = new ArrayList<>();
    private final List<Integer> mChildClickViewIds = new ArrayList<>();
    private OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public MultiItemTypeAdapter(Context ctx, List<T> data) {
        mCtx = ctx;
        mData = data;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(IItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    public List<T> getDatas() {
        return mData;
    }

    public void addChildClickViewIds(int... viewIds) {
        for (int viewId : viewIds) {
            mChildClickViewIds.add(viewId);
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /**
     * Whether rows of this view type report child clicks.
     */
    protected abstract boolean isEnabled(int viewType);

    @Override
    public int getItemViewType(int position) {
        T item = mData.get(position);
        // The order of addition decides ties: if two delegates accept an item, the one added first
        // wins. An item no delegate accepts throws.
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No item view delegate for position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an index into mDelegates, as getItemViewType returns it.
        IItemViewDelegate<T> delegate = mDelegates.get(viewType);
        View itemView = LayoutInflater.from(mCtx).inflate(delegate.getItemViewLayoutId(), parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        delegate.onViewHolderCreated(holder, itemView);
        if (isEnabled(viewType)) {
            for (int viewId : mChildClickViewIds) {
                View child = holder.getView(viewId);
                // An id that is missing from this layout gives null and gets no listener.
                if (child != null) {
                    child.setOnClickListener(v -> {
                        // The position is read at click time, not at creation, because the holder
                        // is rebound to other rows. NO_POSITION means the row is being removed,
                        // and the click is dropped. Inside a HeaderAndFooterRecyclerView this is
                        // the index in mData, with the headers left out.
                        int position = holder.getBindingAdapterPosition();
                        if (mOnItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                            mOnItemChildClickListener.onItemChildClick(v, holder, position);
                        }
                    });
                }
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the type stored on the holder at creation rather than asking the delegates again.
        mDelegates.get(holder.getItemViewType()).convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
