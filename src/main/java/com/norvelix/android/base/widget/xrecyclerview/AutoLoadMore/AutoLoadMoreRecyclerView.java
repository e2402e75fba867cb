/*
 * Extends the pull-to-refresh list with a footer that requests more items in two cases: a downward
 * scroll brings the last visible position within a set distance of the end, or the user clicks the
 * footer. A footer creator builds the footer view and switches its look between idle, loading and
 * no-more states. The view is added as a footer whenever an adapter is set, and it is kept below
 * all other footers. The shared mIsLoading flag blocks further triggers from the moment a load
 * starts until the caller ends it with stopLoadMore, which also picks the footer state.
 */
package com.norvelix.android.base.widget.xrecyclerview.AutoLoadMore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvelix.android.base.widget.xrecyclerview.PullToRefresh.PullToRefreshRecyclerView;
import com.norvelix.android.base.widget.xrecyclerview.PushToLoadMore.OnLoadMoreListener;

public class AutoLoadMoreRecyclerView extends PullToRefreshRecyclerView {

	/**
	 * 加载更多监听
	 */
	private OnLoadMoreListener mOnLoadMoreListener;

	/**
	 * 是否可以加载
	 */
	private boolean mLoadMoreEnable = true;

	/**
	 * LoadView
	 */
	private View mLoadMoreView;

	private AutoLoadMoreFooterViewCreator mAutoLoadMoreFooterViewCreator;

	/**
	 * 是否正在加载中
	 */
	private boolean mIsLoading = false;

	/**
	 * Distance from the end, in items, that triggers a load: with 30 items and the default 5, a
	 * last visible position of 25 or more fires onLoadMore.
	 */
	private int mInvokeAutoLoadLimite = 5;

	public AutoLoadMoreRecyclerView(Context context) {
		super(context);
		init( context );
	}

	public AutoLoadMoreRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init( context );
	}

	public AutoLoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init( context );
	}

	/**
	 * Runs only while no footer view exists yet; it installs a vertical LinearLayoutManager, which
	 * a later setLayoutManager call replaces, and the default creator. That creator's click
	 * listener marks loading before forwarding to whatever outer listener is set at click time.
	 */
	private void init(Context context) {
		if (mLoadMoreView == null) {
			setLayoutManager( new LinearLayoutManager( context, RecyclerView.VERTICAL, false ) );
			mAutoLoadMoreFooterViewCreator = new DefaultAutoLoadMoreFooterViewCreator();
			mLoadMoreView = mAutoLoadMoreFooterViewCreator.getLoadMoreView( context, this );
			mAutoLoadMoreFooterViewCreator.setOnLoadMoreListener( new OnLoadMoreListener() {
				@Override
				public void onLoadMore() {
					mIsLoading = true;
					if (mOnLoadMoreListener != null) {
						mOnLoadMoreListener.onLoadMore();
					}
				}
			} );
		}
	}

	@Override
	public void setAdapter(RecyclerView.Adapter adapter) {
		super.setAdapter( adapter );
		// Adding the footer here ties it to each adapter that is set, and the addFooterView
		// override below keeps it last.
		if (mLoadMoreView != null) {
			addFooterView( mLoadMoreView );
		}
	}

	@Override
	public void onScrolled(int dx, int dy) {
		super.onScrolled( dx, dy );

		// 如果正在加载或禁止加载更多，则不处理
		if (mIsLoading || !mLoadMoreEnable) {
			return;
		}

		// 向上滚动时不处理
		if (dy < 0) {
			return;
		}

		RecyclerView.LayoutManager layoutManager = getLayoutManager();

		// Example: 20 items, 8 children laid out, last visible position 16: 16 >= 20 - 5 and 20 >
		// 8, so a load starts; with 6 items all on screen, 6 > 6 fails and nothing fires.
		int lastPosition = findLastVisibleItemPosition();

		// 条目不满一屏时不触发 onLoadMore()，所以要求itemCount大于childCount
		if (layoutManager.getChildCount() > 0 && lastPosition >= layoutManager.getItemCount() - mInvokeAutoLoadLimite &&
				layoutManager.getItemCount() > layoutManager.getChildCount() && !mIsLoading) {
			// The flag is set before calling out, so scroll events during the load return early;
			// it stays set until stopLoadMore clears it.
			mIsLoading = true;
			if (mAutoLoadMoreFooterViewCreator != null) {
				mAutoLoadMoreFooterViewCreator.onStartLoadingMore();
			}
			if (mOnLoadMoreListener != null) {
				mOnLoadMoreListener.onLoadMore();
			}
		}
	}

	/**
	 * 找到数组中的最大值
	 *
	 * @param lastPositions 数组
	 * @return 最大值
	 */
	private int findMax(int[] lastPositions) {
		// The caller sizes the array by the span count and passes it already filled.
		int max = lastPositions[0];
		for (int value : lastPositions) {
			if (value > max) {
				max = value;
			}
		}
		return max;
	}

	/**
	 * 设置加载更多控件Creator，用户可以调用该方法，实现一个自己的AutoLoadMoreFooterViewCreator
	 *
	 * @param autoLoadMoreFooterViewCreator AutoLoadMoreFooterViewCreator
	 */
	public void setLoadMoreViewCreator(AutoLoadMoreFooterViewCreator autoLoadMoreFooterViewCreator) {
		mAutoLoadMoreFooterViewCreator = autoLoadMoreFooterViewCreator;
		// Without an adapter the old footer was never added by setAdapter, so it is simply
		// replaced.
		if (mLoadMoreView != null && mAdapter != null) {
			removeFooterView( mLoadMoreView );
			mLoadMoreView = null;
		}
		// The new creator receives no load-more listener here, so its footer clicks reach the list
		// only after setOnLoadMoreListener is called again.
		mLoadMoreView = autoLoadMoreFooterViewCreator.getLoadMoreView( getContext(), this );
		if (mAdapter != null) {
			addFooterView( mLoadMoreView );
		}
		mRealAdapter.notifyDataSetChanged();
	}

	/**
	 * 得到AutoLoadMoreFooterViewCreator
	 *
	 * @return 当前的AutoLoadMoreFooterViewCreator
	 */
	public AutoLoadMoreFooterViewCreator getAutoLoadMoreFooterViewCreator() {
		return mAutoLoadMoreFooterViewCreator;
	}

	/**
	 * 设置当前显示条目少于Adapter的Item数量的几个时，才调用LoadMore回调方法
	 * 只接受大于1的值
	 */
	public void setAutoLoadInvokeLimite(int invokeAutoLoadLimite) {
		// Values of 1 or less are ignored, leaving the previous limit in place.
		if (invokeAutoLoadLimite > 1) {
			mInvokeAutoLoadLimite = invokeAutoLoadLimite;
		}
	}

	/**
	 * 添加一个FootView，loadMoreView始终展示在所有footView最下面
	 *
	 * @param view 所要加载的view
	 */
	@Override
	public void addFooterView(View view) {
		// The load-more view goes straight to the end. Any other view is inserted before it by
		// removing and re-adding the load-more view, so it stays last. The count is 1 whenever
		// mLoadMoreView is set.
		if (view != mLoadMoreView) {
			if (getLoadMoreViewCount() == 0) {
				super.addFooterView( view );
			} else {
				super.removeFooterView( mLoadMoreView );
				super.addFooterView( view );
				super.addFooterView( mLoadMoreView );
			}
		} else {
			super.addFooterView( view );
		}
	}

	/**
	 * 添加了几个loadMoreView
	 *
	 * @return loadMore view的数量
	 */
	public int getLoadMoreViewCount() {
		if (mLoadMoreView != null) {
			return 1;
		}
		return 0;
	}


	/**
	 * 设置是否可以加载更多，默认可以
	 *
	 * @param loadMoreEnable 是否可以加载
	 */
	public void setLoadMoreEnable(boolean loadMoreEnable) {
		mLoadMoreEnable = loadMoreEnable;
	}

	/**
	 * 设置加载更多监听，自定义AutoLoadMoreFooterViewCreator可以不必主动调用该方法
	 *
	 * @param onLoadMoreListener OnLoadMoreListener
	 */
	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		mOnLoadMoreListener = onLoadMoreListener;
		// Without a creator only the outer listener is stored, and scroll triggers still reach it.
		if (mAutoLoadMoreFooterViewCreator != null) {
			// The creator gets a wrapping listener, so a footer click after this call still sets
			// mIsLoading and shows the loading state.
			mAutoLoadMoreFooterViewCreator.setOnLoadMoreListener( new OnLoadMoreListener() {
				@Override
				public void onLoadMore() {
					mIsLoading = true;
					mAutoLoadMoreFooterViewCreator.onStartLoadingMore();
					if (mOnLoadMoreListener != null) {
						mOnLoadMoreListener.onLoadMore();
					}
				}
			} );
		}
	}

	/**
	 * 停止加载更多
	 *
	 * @param isLoadSuccess true 还可继续加载，false 没有更多数据
	 */
	public void stopLoadMore(boolean isLoadSuccess) {
		// 更新footer的状态
		if (mAutoLoadMoreFooterViewCreator != null) {
			if (isLoadSuccess) {
				mAutoLoadMoreFooterViewCreator.onStopLoadingMore();
			} else {
				mAutoLoadMoreFooterViewCreator.onNoMoreDataToLoad();
			}
		}
		// Clearing the flag lets the next scroll past the limit start another load, whatever
		// isLoadSuccess was. Only setLoadMoreEnable(false) stops scroll triggers.
		mIsLoading = false;
	}

	private int findLastVisibleItemPosition() {
		RecyclerView.LayoutManager layoutManager = getLayoutManager();

		int lastPosition;

		// GridLayoutManager subclasses LinearLayoutManager, so both branches make the same call. A
		// staggered grid reports one last position per span and the largest is used; for example,
		// spans ending at 14 and 15 give 15.
		if (layoutManager instanceof GridLayoutManager) {
			lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			int[] lastPositions = new int[( (StaggeredGridLayoutManager) layoutManager ).getSpanCount()];
			( (StaggeredGridLayoutManager) layoutManager ).findLastVisibleItemPositions( lastPositions );
			lastPosition = findMax( lastPositions );
		} else {
			lastPosition = ( (LinearLayoutManager) layoutManager ).findLastVisibleItemPosition();
		}
		return lastPosition;
	}

}
