/*
 * Runs page-numbered loading for a pull-to-refresh list and, when the view is a push-to-load or
 * auto-load variant, its load-more footer too. The constructor wires refresh to reset to page 1
 * and load-more to request mCurrentPage, both through the caller's LoadMoreDataLinstener. The
 * caller then answers with loadSuccess or loadFailure for that page. loadSuccess merges the page
 * into the data list shared with the adapter and advances mCurrentPage. It ends the indicator
 * through stopPageLoading, judging from the page size whether more pages remain, and after layout
 * hides the footer once the view shows past the last data item.
 */
package com.norvelix.android.base.widget.xrecyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.tellazo.base.utils.LogUtils;

import com.norvelix.android.base.widget.xrecyclerview.AutoLoadMore.AutoLoadMoreFooterViewCreator;
import com.norvelix.android.base.widget.xrecyclerview.AutoLoadMore.AutoLoadMoreRecyclerView;
import com.norvelix.android.base.widget.xrecyclerview.PullToRefresh.OnRefreshListener;
import com.norvelix.android.base.widget.xrecyclerview.PullToRefresh.PullToRefreshRecyclerView;
import com.norvelix.android.base.widget.xrecyclerview.PushToLoadMore.LoadMoreFooterViewCreator;
import com.norvelix.android.base.widget.xrecyclerview.PushToLoadMore.OnLoadMoreListener;
import com.norvelix.android.base.widget.xrecyclerview.PushToLoadMore.PushToLoadMoreRecyclerView;

import java.util.List;

/**
 * T is the view whose refresh and load-more callbacks this helper takes over; E is the item type
 * of the list the adapter shows, which this helper fills in place.
 */
public class PageHelper4XRecyclerView<T extends PullToRefreshRecyclerView, E> {

    private T mRecyclerView;

    private RecyclerView.Adapter mAdapter;
    /**
     * The same list the adapter reads from; loadSuccess clears and appends to it directly, so it
     * must be mutable and shared with the adapter.
     */
    private List<E> mData;

    private LoadMoreDataLinstener mLoadMoreDatalistener;

    /**
     * Starts at 1, is reset to 1 on refresh, and becomes the reported page plus one after each
     * success; a failure leaves it as is, so the next load-more asks for the same page again.
     */
    private int mCurrentPage = 1; //当前page

    /**
     * With 20 per page, a returned page of 12 items sets hasMore to false, while exactly 20 keeps
     * loading enabled.
     */
    private int mItemNumPerPage; //每页获取的item个数， 用于判断是否到底

    /**
     * The caller implements this to fetch a page and should answer with loadSuccess or
     * loadFailure, passing the same page number.
     */
    public interface LoadMoreDataLinstener {
        void loadMore(int page);
    }


    /**
     * The fields are assigned first, then a null view or listener is rejected; the adapter, item
     * count and data list are not checked here.
     */
    public PageHelper4XRecyclerView(T recyclerView, RecyclerView.Adapter adapter, LoadMoreDataLinstener loadMoreDataListener, int itemNumPerPage, List<E> dataList) {
        this.mRecyclerView = recyclerView;
        this.mAdapter = adapter;
        this.mData = dataList;
        this.mLoadMoreDatalistener = loadMoreDataListener;

        this.mItemNumPerPage = itemNumPerPage;

        if (recyclerView == null || loadMoreDataListener == null) {
            throw new IllegalArgumentException("recyclerView 和 loadMoreDataListener 不能为null");
        }

        // PushToLoadMore is tested before AutoLoadMore, so the first matching branch decides the
        // wiring.
        if (recyclerView instanceof PushToLoadMoreRecyclerView) {
            ((PushToLoadMoreRecyclerView) recyclerView).setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // After a successful page n this asks for page n+1.
                    mLoadMoreDatalistener.loadMore(mCurrentPage);
                }
            });

            mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onStartRefresh() {
                    // A refresh restarts from page 1, and loadSuccess for page 1 replaces the list
                    // instead of appending.
                    mCurrentPage = 1;
                    mLoadMoreDatalistener.loadMore(mCurrentPage);
                }
            });
        } else if (recyclerView instanceof AutoLoadMoreRecyclerView) {
            ((AutoLoadMoreRecyclerView) recyclerView).setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    mLoadMoreDatalistener.loadMore(mCurrentPage);
                }
            });

            mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onStartRefresh() {
                    mCurrentPage = 1;
                    mLoadMoreDatalistener.loadMore(mCurrentPage);
                }
            });
        } else {
            // A plain pull-to-refresh view gets only the refresh callback, so only page 1 is
            // requested through this helper.
            recyclerView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onStartRefresh() {
                    mCurrentPage = 1;
                    mLoadMoreDatalistener.loadMore(mCurrentPage);
                }
            });
        }


    }


    /**
     * 调用方只需通过该方法通知成功
     *
     * @param page page
     */
    public void loadSuccess(int page, List<E> dataList) {
        LogUtils.e("AAAA", "loadSuccess");
        // This is set before the merge so the next load-more asks for the page after the one just
        // delivered.
        mCurrentPage = page + 1;

        // Any page above 1 appends; page 1 or lower clears first so that a refresh replaces the
        // old items.
        if (page > 1) {
            if (dataList != null) {
                mData.addAll(dataList);
            }
        } else {
            mData.clear();
            if (dataList != null) {
                mData.addAll(dataList);
            }
        }

        // A null dataList counts as "has more" and adds nothing to the list.
        stopPageLoading(page, dataList != null && dataList.size() < mItemNumPerPage ? false : true);
        // The adapter is fully refreshed because items may have been removed as well as added.
        mAdapter.notifyDataSetChanged();
        LogUtils.e("AAAA", "notifyDataChanged");

        // This is posted so it runs after the view has laid out the new data, when the last
        // visible position reflects the updated list.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    setNoMoreDataViewVisibility();
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * 调用方只需通过该方法通知页面加载失败
     *
     * @param page page
     */
    public void loadFailure(int page) {
        LogUtils.e("AAAA", "loadFailure");

        // A failure passes hasMore as true, so loading stays enabled and the same page can be
        // tried again.
        stopPageLoading(page, true);
    }

    /**
     * For page > 1 this ends the load-more footer, and for page 1 or lower it ends the refresh;
     * hasMore decides whether load-more stays enabled.
     */
    private void stopPageLoading(int page, boolean hasMore) {
        if (mRecyclerView instanceof PushToLoadMoreRecyclerView) {
            if (page > 1) {
                ((PushToLoadMoreRecyclerView) mRecyclerView).stopLoadMore();

                // On later pages loading is only ever turned off here; only a page-1 result turns
                // it back on.
                if (!hasMore) {
                    ((PushToLoadMoreRecyclerView) mRecyclerView).setLoadMoreEnable(false);
                }
            } else {
                // After page 1, load-more is set to hasMore either way, so a full first page
                // re-enables it.
                mRecyclerView.stopRefresh();
                ((PushToLoadMoreRecyclerView) mRecyclerView).setLoadMoreEnable(hasMore);
            }
        } else if (mRecyclerView instanceof AutoLoadMoreRecyclerView) {
            // The auto-load variant also passes hasMore into stopLoadMore.
            if (page > 1) {
                LogUtils.e("AAAA", "HERE *********  stopLoadMore");
                ((AutoLoadMoreRecyclerView) mRecyclerView).stopLoadMore(hasMore);
                if (!hasMore) {
                    LogUtils.e("AAAA", "HERE *********  setLoadMoreEnable ");
                    ((AutoLoadMoreRecyclerView) mRecyclerView).setLoadMoreEnable(false);
                }
            } else {
                // Unlike the push-to-load branch, a page-1 result here also stops the auto-load
                // footer with hasMore.
                mRecyclerView.stopRefresh();
                ((AutoLoadMoreRecyclerView) mRecyclerView).setLoadMoreEnable(hasMore);
                ((AutoLoadMoreRecyclerView) mRecyclerView).stopLoadMore(hasMore);
            }
        } else {
            // A plain view has only a refresh indicator, which is stopped whatever the page.
            mRecyclerView.stopRefresh();
        }


    }


    /**
     * With 10 data items, a last visible position of 10 or more counts as beyond the data, and the
     * footer of either load-more variant is hidden.
     */
    public void setNoMoreDataViewVisibility() {
        LogUtils.e("AAA", "lastPosition=" + findLastVisibleItemPosition() + "|data size=" + mData.size());
        if (findLastVisibleItemPosition() >= mData.size()) {
            if (mRecyclerView instanceof PushToLoadMoreRecyclerView) {
                LoadMoreFooterViewCreator loadMoreFooterViewCreator = ((PushToLoadMoreRecyclerView) mRecyclerView).getLoadMoreFooterViewCreator();
                if (loadMoreFooterViewCreator != null) {
                    loadMoreFooterViewCreator.hideLoadMoreView();
                }
            } else if (mRecyclerView instanceof AutoLoadMoreRecyclerView) {
                AutoLoadMoreFooterViewCreator autoLoadMoreFooterViewCreator = ((AutoLoadMoreRecyclerView) mRecyclerView).getAutoLoadMoreFooterViewCreator();
                if (autoLoadMoreFooterViewCreator != null) {
                    autoLoadMoreFooterViewCreator.hideLoadMoreView();
                }
            }
        }
    }


    /**
     * GridLayoutManager is tested first, and any other non-staggered manager is cast to
     * LinearLayoutManager.
     */
    private int findLastVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        int lastVisibleItemPosition;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span into an array sized to the span
            // count, and the largest one is taken.
            int[] lastPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()]);
            lastVisibleItemPosition = findMax(lastPositions);
        } else {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        return lastVisibleItemPosition;
    }

    /**
     * This expects a non-empty array; for example, {7, 9, 8} gives 9.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }
}
