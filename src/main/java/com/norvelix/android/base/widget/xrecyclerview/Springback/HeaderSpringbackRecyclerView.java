/*
 * Extends a header-and-footer list with a stretchable top header: dragging down at the top grows
 * the header, and releasing animates it back to its resting height. A creator supplies the header
 * view and is told of visible-height changes, both from pulls and from ordinary scrolling, which
 * the class tracks as a running offset. Moves are not treated as pulls while the animator runs,
 * and springback acts only after a pull has begun.
 */
package com.norvelix.android.base.widget.xrecyclerview.Springback;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.tellazo.base.utils.LogUtils;

import com.norvelix.android.base.widget.xrecyclerview.HeaderAndFooterRecyclerView;

public class HeaderSpringbackRecyclerView extends HeaderAndFooterRecyclerView {

    /**
     * Optional listener that gets the same scroll callbacks, forwarded before the header is
     * updated.
     */
    private RecyclerView.OnScrollListener mOnScrollListener;
    private SpringbackHeaderViewCreator mSpringbackHeaderViewCreator;
    private View mSpringbackView;
    /**
     * Running sum of every scroll dy, used as how far the header has moved up.
     */
    private int mTotalScrollY;
    /**
     * Finger travel is halved, so an 80 px drag stretches the header by 40 px.
     */
    private float mPullRatio = 0.5f;
    private ValueAnimator mValueAnimator;

    private float mFirstY = 0f;
    private boolean mPulling = false;

    public HeaderSpringbackRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public HeaderSpringbackRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeaderSpringbackRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The list is forced to a vertical LinearLayoutManager, and the default creator is used
        // unless one is already set.
        if (mSpringbackView == null) {
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            if (mSpringbackHeaderViewCreator == null) {
                mSpringbackHeaderViewCreator = new DefaultSpringbackHeaderViewCreator();
            }
            mSpringbackView = mSpringbackHeaderViewCreator.getSpringbackHeaderView(context, this);
            resetOnScrollListener();
        }
    }

    private void resetOnScrollListener() {
        setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrolled(recyclerView, dx, dy);
                }

                mTotalScrollY += dy;

                LogUtils.e("BBBB", "mTotalScrollY=" + mTotalScrollY + "|" + "onScroll(y=" + dy + ")");
                // E.g. resting height 200 with 150 scrolled leaves 50 visible; once the header is
                // fully scrolled past, the creator is no longer called.
                int visibleHeight = mSpringbackHeaderViewCreator.getSpringbackHeaderViewDefaultHeight() - mTotalScrollY;
                if (visibleHeight > 0) {
                    mSpringbackHeaderViewCreator.onVisableHeightChange(visibleHeight);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // The header is added again on every adapter change.
        if (mSpringbackView != null) {
            addHeaderView(mSpringbackView);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {


        if (mSpringbackView == null) {
            return super.onTouchEvent(e);
        }

        // While the springback animation runs, touches go straight to normal handling so a new
        // pull cannot fight the animator.
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            return super.onTouchEvent(e);
        }

        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:

                // A pull starts only when the list cannot scroll further up; the first such move
                // records the anchor Y.
                if (!mPulling) {
                    if (!isTop()) {
                        return super.onTouchEvent(e);
                    }
                    mFirstY = e.getRawY();
                }

                // The scaled distance is truncated, e.g. 81 px of travel gives 40.
                float pullD = (int) ((e.getRawY() - mFirstY) * mPullRatio);
                // Dragging above the anchor is left to normal scrolling.
                if (pullD < 0) return super.onTouchEvent(e);

                mPulling = true;
                startPull(pullD);

                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both the up and the cancel event trigger springback.
                springback();
                break;
        }
        return super.onTouchEvent(e);
    }

    private void startPull(float pullD) {
        if (pullD < 0) {
            return;
        }

        if (mSpringbackView != null) {
            ViewGroup.LayoutParams params = mSpringbackView.getLayoutParams();
            // Height is the resting height plus the pull, and the creator gets the same value to
            // rescale its content.
            params.height = (int) pullD + mSpringbackHeaderViewCreator.getSpringbackHeaderViewDefaultHeight();
            mSpringbackView.setLayoutParams(params);
            mSpringbackHeaderViewCreator.onVisableHeightChange(params.height);
        }
    }

    private void springback() {
        if (!mPulling) {
            return;
        }
        mPulling = false;
        float target = mSpringbackHeaderViewCreator.getSpringbackHeaderViewDefaultHeight();
        float h = mSpringbackView.getMeasuredHeight();

        if (h > target) {
            // Duration is 0.2 ms per pixel, e.g. 300 px animates for 60 ms; a header at or below
            // rest is left alone.
            mValueAnimator = ObjectAnimator.ofFloat(h, target).setDuration((long) (h * 0.2));
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    // Subtracting the resting height turns the animated height back into a pull,
                    // since startPull adds it again.
                    startPull((float) value - mSpringbackHeaderViewCreator.getSpringbackHeaderViewDefaultHeight());
                }
            });
            mValueAnimator.start();
        }
    }


    private boolean isTop() {
        return !ViewCompat.canScrollVertically(this, -1);
    }


    /**
     * set custom header view
     */
    public void setSpringbackHeaderViewCreator(SpringbackHeaderViewCreator creator) {
        // The old header is removed before the new creator builds its view, then the data is
        // refreshed and the scroll listener reinstalled.
        mSpringbackHeaderViewCreator = creator;
        // remove, then add
        if (mSpringbackView != null && mAdapter != null) {
            mAdapter.removeHeaderView(mSpringbackView);
        }
        mSpringbackView = mSpringbackHeaderViewCreator.getSpringbackHeaderView(getContext(), this);
        if (mAdapter != null && mSpringbackView != null) {
            addHeaderView(mSpringbackView);
        }
        if (mRealAdapter != null) {
            mRealAdapter.notifyDataSetChanged();
        }

        resetOnScrollListener();
    }

}
