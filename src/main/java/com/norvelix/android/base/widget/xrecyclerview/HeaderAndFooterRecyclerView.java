/*
 * Wraps any RecyclerView adapter so header and footer views sit around its rows, and the adapter
 * itself never sees them. setAdapter keeps the caller's adapter and registers an observer on it.
 * It then installs a fresh inner wrapper. The observer turns each change the real adapter reports
 * into a wrapper report shifted by the header count, and keeps the empty view in step. The wrapper
 * reads the shared header and footer lists on every call, so adding or removing one of those views
 * needs only a full refresh. Header and footer rows get view types from two reserved negative
 * ranges, and every other type and every binding goes to the real adapter.
 */
package com.norvelix.android.base.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that shows header views above and footer views below the rows of the adapter it
 * is given (mRealAdapter), by wrapping it in a HeaderAndFooterAdapter (mAdapter). Changes the
 * real adapter reports are passed on with the headers counted in. An empty view, when set, is
 * shown instead of the list while the real adapter has no rows.
 */
public class HeaderAndFooterRecyclerView extends RecyclerView {
    /**
     * Header view types are MIN_VALUE plus the header's index, and footer types are MIN_VALUE / 2
     * plus the footer's index. The two ranges stay apart until either list grows past 2^30 views.
     * A real adapter type that falls in either range would be read as a header or footer by
     * onCreateViewHolder.
     */
    private static final int HEADER_TYPE_BASE = Integer.MIN_VALUE;
    private static final int FOOTER_TYPE_BASE = Integer.MIN_VALUE / 2;

    protected HeaderAndFooterAdapter mAdapter;
    protected RecyclerView.Adapter mRealAdapter;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private View mEmptyView;

    /**
     * Real positions become wrapper positions by adding the header count. With 2 headers, an
     * insert the real adapter reports at 0 is announced at wrapper position 2, just after the
     * headers.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mAdapter.notifyDataSetChanged();
            updateEmptyView();
        }

        // A plain change keeps the row count, so the empty view is not updated here.
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mAdapter.notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mAdapter.notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mAdapter.notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mAdapter.notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // The wrapper is told about a move of exactly one row; a block of moved rows is
            // announced as a full change instead.
            if (itemCount == 1) {
                mAdapter.notifyItemMoved(fromPosition + mHeaderViews.size(), toPosition + mHeaderViews.size());
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    public HeaderAndFooterRecyclerView(Context context) {
        super(context);
    }

    public HeaderAndFooterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderAndFooterRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaching from the old adapter first keeps its later changes from reaching the new
        // wrapper.
        if (mRealAdapter != null) {
            mRealAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mRealAdapter = adapter;
        if (adapter == null) {
            mAdapter = null;
            super.setAdapter(null);
        } else {
            adapter.registerAdapterDataObserver(mDataObserver);
            // A new wrapper is made for each adapter. The wrapper reads mRealAdapter directly,
            // which is why it only exists while that field is non-null.
            mAdapter = new HeaderAndFooterAdapter();
            super.setAdapter(mAdapter);
        }
        updateEmptyView();
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // Every later row shifts by one, so the whole wrapper is refreshed. With no adapter set
        // yet, the view is only stored, and it shows once setAdapter runs.
        notifyWrapper();
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        notifyWrapper();
    }

    public void removeFooterView(View view) {
        // Only a view that was in the list triggers a refresh; removing a view that was never
        // added does nothing.
        if (mFooterViews.remove(view)) {
            notifyWrapper();
        }
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    private void notifyWrapper() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void updateEmptyView() {
        if (mEmptyView == null) {
            return;
        }
        // No adapter counts as empty. Headers and footers are not counted, so while the real
        // adapter has no rows they are hidden along with the list.
        boolean empty = mRealAdapter == null || mRealAdapter.getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    /**
     * Wrapper adapter: the header views, then the real adapter's rows, then the footer views.
     */
    public class HeaderAndFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Removing a view that is not in the list changes nothing. Otherwise all later rows shift
         * up, so everything is refreshed.
         */
        public void removeHeaderView(View view) {
            if (mHeaderViews.remove(view)) {
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            // With 2 headers, 5 real rows and 1 footer, this is 8.
            return mHeaderViews.size() + mRealAdapter.getItemCount() + mFooterViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            int headers = mHeaderViews.size();
            int rows = mRealAdapter.getItemCount();
            // Same example: position 1 gives MIN_VALUE + 1, and position 7 gives FOOTER_TYPE_BASE
            // + 0. Position 3 asks the real adapter for the type of its row 1.
            if (position < headers) {
                return HEADER_TYPE_BASE + position;
            }
            if (position >= headers + rows) {
                return FOOTER_TYPE_BASE + position - headers - rows;
            }
            return mRealAdapter.getItemViewType(position - headers);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE_BASE && viewType < HEADER_TYPE_BASE + mHeaderViews.size()) {
                // The header view itself becomes the holder's item view. Marking the holder not
                // recyclable keeps it out of the shared pool, so it is never rebound to a data
                // row.
                RecyclerView.ViewHolder header = new RecyclerView.ViewHolder(mHeaderViews.get(viewType - HEADER_TYPE_BASE)) {
                };
                header.setIsRecyclable(false);
                return header;
            }
            if (viewType >= FOOTER_TYPE_BASE && viewType < FOOTER_TYPE_BASE + mFooterViews.size()) {
                RecyclerView.ViewHolder footer = new RecyclerView.ViewHolder(mFooterViews.get(viewType - FOOTER_TYPE_BASE)) {
                };
                footer.setIsRecyclable(false);
                return footer;
            }
            // createViewHolder is called rather than onCreateViewHolder, so the real adapter does
            // its full holder setup, including recording the view type.
            return mRealAdapter.createViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int row = position - mHeaderViews.size();
            // Header and footer positions fall outside 0..rows-1 and are not bound; their views
            // are shown as they are.
            if (row >= 0 && row < mRealAdapter.getItemCount()) {
                // bindViewHolder makes the real adapter the holder's binding adapter. That is what
                // later routes getBindingAdapterPosition through findRelativeAdapterPositionIn
                // below.
                mRealAdapter.bindViewHolder(holder, row);
            }
        }

        /**
         * Lets a row holder of the real adapter report its position within that adapter.
         */
        @Override
        public int findRelativeAdapterPositionIn(Adapter<? extends RecyclerView.ViewHolder> adapter,
                RecyclerView.ViewHolder viewHolder, int localPosition) {
            if (adapter == this) {
                return localPosition;
            }
            if (adapter == mRealAdapter) {
                // With 2 headers, a row at wrapper position 5 reports 3, which is the index a
                // click handler in the real adapter needs for its data.
                return localPosition - mHeaderViews.size();
            }
            return NO_POSITION;
        }
    }
}
