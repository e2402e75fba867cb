// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a ViewGroup hosting its content, with pull-down
// refresh, pull-up load more and programmatic autoRefresh/autoLoadMore, written from the app's callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    /**
     * One field holds both kinds of listener, so a later setOnRefreshListener call drops load-more
     * callbacks set by setOnRefreshLoadMoreListener; the library keeps separate refresh and
     * load-more listeners.
     */
    private OnRefreshListener refreshListener;
    private boolean enableLoadMore = true;
    private View headerView;
    private int state = STATE_NONE;
    private int offset;
    private final int triggerDistance;
    private final int touchSlop;
    private float startY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The release point is a fixed 60dp here, while the library derives it from the header's
        // height.
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * With no header set, the pulled-open gap stays empty here, and no footer is ever shown below
     * the content, unlike the library, which supplies default ones.
     */
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header.getView();
        addView(headerView, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public boolean autoRefresh() {
        if (state != STATE_NONE) {
            return false;
        }
        state = STATE_REFRESHING;
        setOffset(triggerDistance);
        post(new Runnable() {
            @Override
            public void run() {
                notifyRefresh();
            }
        });
        return true;
    }

    public boolean autoLoadMore() {
        if (state != STATE_NONE || !enableLoadMore) {
            return false;
        }
        state = STATE_LOADING;
        setOffset(-triggerDistance);
        post(new Runnable() {
            @Override
            public void run() {
                notifyLoadMore();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finish(STATE_REFRESHING, delayed);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finish(STATE_LOADING, delayed);
    }

    private RefreshLayout finish(final int which, int delayed) {
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (state == which) {
                    state = STATE_NONE;
                    setOffset(0);
                }
            }
        };
        if (delayed > 0) {
            postDelayed(end, delayed);
        } else {
            end.run();
        }
        return this;
    }

    private void notifyRefresh() {
        if (state != STATE_REFRESHING) {
            return;
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void notifyLoadMore() {
        if (state != STATE_LOADING) {
            return;
        }
        if (refreshListener instanceof OnRefreshLoadMoreListener) {
            ((OnRefreshLoadMoreListener) refreshListener).onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    /**
     * Offsets jump straight to their target with a relayout, while the library animates the header
     * opening and closing.
     */
    private void setOffset(int value) {
        if (offset != value) {
            offset = value;
            requestLayout();
        }
    }

    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && state == STATE_NONE) {
                    float dy = ev.getY() - startY;
                    View content = contentView();
                    if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                        dragging = true;
                    } else if (dy < -touchSlop && enableLoadMore && (content == null || !content.canScrollVertically(1))) {
                        dragging = true;
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Halving the finger distance stands in for the library's own drag damping.
                    int dy = (int) ((ev.getY() - startY) / 2);
                    setOffset(enableLoadMore ? dy : Math.max(dy, 0));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= triggerDistance) {
                        state = STATE_REFRESHING;
                        setOffset(triggerDistance);
                        notifyRefresh();
                    } else if (offset <= -triggerDistance && enableLoadMore) {
                        state = STATE_LOADING;
                        setOffset(-triggerDistance);
                        notifyLoadMore();
                    } else {
                        setOffset(0);
                    }
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (child != headerView) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == headerView) {
                child.layout(left, top, r - l - getPaddingRight(), top + Math.max(offset, 0));
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin + offset;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
