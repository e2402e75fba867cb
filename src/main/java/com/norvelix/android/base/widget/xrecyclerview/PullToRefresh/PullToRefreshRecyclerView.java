package com.norvelix.android.base.widget.xrecyclerview.PullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.norvelix.android.base.widget.xrecyclerview.HeaderAndFooterRecyclerView;

/**
 * List that asks for a refresh when it is pulled down from its top by at least 80dp and let go.
 * The refresh runs until stopRefresh is called; pulls meanwhile are ignored. It shows no
 * refresh header row, so getRefreshViewCount is 0.
 */
public class PullToRefreshRecyclerView extends HeaderAndFooterRecyclerView {
    /**
     * Turned into pixels at release: at density 2.0 the pull must reach 160px.
     */
    private static final int REFRESH_PULL_DP = 80;

    private OnRefreshListener mOnRefreshListener;
    private boolean mRefreshing;
    private boolean mPulling;
    private float mFirstY;
    private float mLastPull;

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    public void stopRefresh() {
        mRefreshing = false;
    }

    /**
     * Number of refresh header rows in front of the adapter's rows.
     */
    public int getRefreshViewCount() {
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // While refreshing, or with nobody listening, the list only scrolls.
        if (mRefreshing || mOnRefreshListener == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!mPulling) {
                    // A pull starts only once the list can scroll no further up. The first move at
                    // the top sets the start point.
                    if (canScrollVertically(-1)) {
                        break;
                    }
                    mPulling = true;
                    // Raw screen Y, so the list's own scrolling doesn't change the measured
                    // distance.
                    mFirstY = e.getRawY();
                }
                // Negative when the finger goes back above the start point, which can't reach the
                // threshold.
                mLastPull = e.getRawY() - mFirstY;
                break;
            case MotionEvent.ACTION_UP:
                // A refresh starts only on release. mRefreshing then blocks new pulls until
                // stopRefresh.
                if (mPulling && mLastPull >= REFRESH_PULL_DP * getResources().getDisplayMetrics().density) {
                    mRefreshing = true;
                    mOnRefreshListener.onStartRefresh();
                }
                mPulling = false;
                mLastPull = 0;
                break;
            // A cancelled gesture ends the pull without a refresh.
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                mLastPull = 0;
                break;
            default:
                break;
        }
        // Every event still reaches RecyclerView, so the list scrolls during a pull.
        return super.onTouchEvent(e);
    }
}
