/*
 * Adds a footer to a pull-to-refresh list that stretches as the user pushes up past the bottom.
 * Touch moves made at the bottom give a stretch distance; setState picks idle (0), pushing (1),
 * release to load (5) or loading (4), tells the footer creator, and sets the footer height. On
 * release, replyPull animates the height back down to 1 pixel, or to the trigger distance when
 * loading, and fires the listener. stopLoadMore is the only way shown out of the loading state, so
 * the client calls it once loading ends.
 */
package com.norvelix.android.base.widget.xrecyclerview.PushToLoadMore;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.tellazo.base.utils.LogUtils;

import com.norvelix.android.base.widget.xrecyclerview.PullToRefresh.PullToRefreshRecyclerView;

public class PushToLoadMoreRecyclerView extends PullToRefreshRecyclerView {

    private LoadMoreFooterViewCreator mLoadMoreFooterViewCreator;

    private boolean mLoadMoreEnable = true; //默认允许加载更多

    private OnLoadMoreListener mOnLoadMoreListener;

    /**
     * Copied from the creator. A push at or past it switches to the release state, and while
     * loading the footer is held at this height.
     */
    private int mInvokeLoadMoreDistance;//执行加载更多的拉伸距离

    private ValueAnimator mValueAnimator;//回弹动画

    private View mLoadMoreView;

    /**
     * The state before the latest change, passed to the creator so it can animate from its old
     * look.
     */
    private int lastState;

    ViewGroup.LayoutParams layoutParams;


    public static final int STATE_RELEASE_TO_MORE_LOAD = 5;//松手加载更多
    public static final int STATE_MORE_LOADING = 4;//正在加载更多

    //滑动控制
    private int mState = 0;
    /**
     * Halves finger movement, so a 240 px drag stretches the footer 120 px.
     */
    private float mPullRatio = 0.5f;
    /**
     * Raw Y of the touch where the push began, recorded while the list sits at the bottom.
     */
    private float mFirstY = 0;
    private boolean mPulling = false;

    public PushToLoadMoreRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public PushToLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PushToLoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    /**
     * Forces a vertical linear layout and builds the default footer with height 1, so it is
     * present but nearly invisible.
     */
    private void init(Context context) {
        if (mLoadMoreView == null) {
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            mLoadMoreFooterViewCreator = new DefaultLoadMoreFooterCreator();
            mLoadMoreView = mLoadMoreFooterViewCreator.getLoadMoreView(context, this);
            mInvokeLoadMoreDistance = mLoadMoreFooterViewCreator.getInvokeLoadMorePushDistance();
            mLoadMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }


    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        if (mLoadMoreView != null) {
            addFooterView(mLoadMoreView);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!mLoadMoreEnable) {
            return super.onTouchEvent(event);
        }
        if (mLoadMoreView == null) {
            return super.onTouchEvent(event);
        }

        //正在执行回弹动画
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                replyPull();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getRawY();
                // Until a push starts, each move made at the bottom re-anchors mFirstY; moves made
                // above the bottom scroll normally.
                if (!mPulling) {
                    if (isBottom()) {
                        mFirstY = moveY;
                        LogUtils.e("AAAA", "isBottom() mFirshtY=" + mFirstY);
                    } else {
                        LogUtils.e("AAAA", "heraere");
                        return super.onTouchEvent(event);
                    }
                }
                // Example: mFirstY 800 and moveY 560 give (800 - 560) * 0.5 = 120, then truncated
                // to a whole pixel.
                float distance = (mFirstY - moveY) * mPullRatio;
                distance = (int) distance;
                // A drag back down past the anchor falls through to normal scrolling.
                if (distance < 0) {
                    break;
                }
                LogUtils.e("AAA", "distance = " + distance + "|isBottom=" + isBottom());
                mPulling = true;

                // While loading, the footer already stands at the trigger height, so a push of 40
                // shows as 160.
                distance = mState == STATE_MORE_LOADING ?
                        distance + mInvokeLoadMoreDistance : distance;

                setState(distance);
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);

    }


    /**
     * 根据滑动距离来设置状态
     *
     * @param distance
     */
    private void setState(float distance) {
        LogUtils.e("AAA", "setState(" + distance + ")");
        // In the loading state, state and callbacks stay as they are; only the height follows the
        // finger.
        if (mState != STATE_MORE_LOADING) {
            if (distance == 0) {
                mState = 0;
            } else if (Math.abs(distance) >= mInvokeLoadMoreDistance) {
                lastState = mState;
                mState = STATE_RELEASE_TO_MORE_LOAD;
                if (mLoadMoreFooterViewCreator != null)
                    if (!mLoadMoreFooterViewCreator.onReleaseToLoadMore((int) distance, lastState)) {
                        return;
                    }
            } else if (Math.abs(distance) < mInvokeLoadMoreDistance) {
                lastState = mState;
                mState = 1;
                if (mLoadMoreFooterViewCreator != null) {
                    if (!mLoadMoreFooterViewCreator.onStartPush((int) distance, lastState)) {
                        return;
                    }
                }

            }
        }
        // Scrolling to the last item keeps the growing footer in sight.
        startPull(distance);
        scrollToPosition(getLayoutManager().getItemCount() - 1);
    }




    /**
     * 设置底部加载视图的高度
     */
    private void startPull(float distance) {
        // Keeps the footer at least 1 px tall, its starting height.
        if (distance < 1) {
            distance = 1;
        }
        if (mLoadMoreView != null) {
            layoutParams = mLoadMoreView.getLayoutParams();
            layoutParams.height = (int) distance;
            mLoadMoreView.setLayoutParams(layoutParams);
        }
    }

    protected void replyPull() {
        mPulling = false;
        float endY = 0;
        // Loading keeps the footer at the trigger height.
        if (mState == STATE_MORE_LOADING) {
            endY = mInvokeLoadMoreDistance;
        } else if (mState == STATE_RELEASE_TO_MORE_LOAD) {
            //执行加载更多监听
            mState = STATE_MORE_LOADING;
            if (mLoadMoreFooterViewCreator != null) {
                mLoadMoreFooterViewCreator.onStartLoadingMore();
            }
            if (mOnLoadMoreListener != null) {
                mOnLoadMoreListener.onLoadMore();
            }
            // The listener may call stopLoadMore at once, which resets the state and runs its own
            // snap-back, so a second animation is skipped.
            if (mState != STATE_MORE_LOADING) {
                return;
            }
            endY = mInvokeLoadMoreDistance;
        } else if (mState == 0 || mState == 1) {
            // Idle and pushing collapse toward 0, which startPull clamps to 1.
            mState = 0;
        }
        float height = mLoadMoreView.getLayoutParams().height;
        if (height <= 0) {
            return;
        }
        // Half a millisecond per pixel: a 120 px footer takes 60 ms to move.
        mValueAnimator = ObjectAnimator.ofFloat(height, endY).setDuration((long) (height * 0.5));
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float distance = (Float) (animation.getAnimatedValue());
                startPull(distance);
            }
        });
        mValueAnimator.start();
    }

    /**
     * 可以自定义加载更多显示
     *
     * @param loadMoreFooterViewCreator
     */
    public void setLoadMoreViewCreator(LoadMoreFooterViewCreator loadMoreFooterViewCreator) {
        this.mLoadMoreFooterViewCreator = loadMoreFooterViewCreator;
        // The old footer is removed only when an adapter is set, because setAdapter is what
        // attaches it.
        if (mLoadMoreView != null &&
                mAdapter != null) {
            removeFooterView(mLoadMoreView);
            mLoadMoreView = null;
        }
        // The new creator's view replaces the old one, and its trigger distance is read.
        mLoadMoreView = loadMoreFooterViewCreator.getLoadMoreView(getContext(), this);
        mInvokeLoadMoreDistance = loadMoreFooterViewCreator.getInvokeLoadMorePushDistance();
        if (mAdapter != null) {
            addFooterView(mLoadMoreView);
        }
        mRealAdapter.notifyDataSetChanged();
    }

    public LoadMoreFooterViewCreator getLoadMoreFooterViewCreator() {
        return mLoadMoreFooterViewCreator;
    }


    @Override
    public void addFooterView(View view) {
        // Keeps the load-more footer last: any other footer is placed before it by taking it off
        // and adding it back after.
        if (view != mLoadMoreView) {
            if (getLoadMoreViewCount() == 0) {
                super.addFooterView(view);
            } else {
                super.removeFooterView(mLoadMoreView);
                super.addFooterView(view);
                super.addFooterView(mLoadMoreView);
            }
        } else {
            super.addFooterView(view);
        }
    }

    /**
     * 1 whenever a footer view exists, whether or not it is attached.
     */
    public int getLoadMoreViewCount() {
        return mLoadMoreView != null ? 1 : 0;
    }


    public void setLoadMoreEnable(boolean loadMoreenable) {
        this.mLoadMoreEnable = loadMoreenable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }


    /**
     * True when the list cannot scroll any further down.
     */
    protected boolean isBottom() {
        return !canScrollVertically(1);
    }


    public void stopLoadMore() {
        if (mLoadMoreFooterViewCreator != null) {
            mLoadMoreFooterViewCreator.onStopLoadingMore();
        }
        // Resetting the state first makes replyPull collapse the footer instead of holding it at
        // the trigger height.
        mState = 0;
        replyPull();
        mRealAdapter.notifyDataSetChanged();
    }
}
