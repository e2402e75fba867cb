/*
 * Container that takes the whole touch stream for a drag, decides on each move whether its parent
 * may intercept, and reports drag steps to a TouchXLiscenter. On down it blocks parent
 * interception and records the start point. On each move it lets the parent intercept only when
 * the drag runs across the scroll axis by more than SLOP_THRESHOLD px: sideways drags in vertical
 * mode, up-and-down drags otherwise. On up interception is allowed again. Each axis reports the
 * distance moved since its last report once that exceeds SLOP_THRESHOLD_TOUCH px.
 */
package cn.tellazo.yankercare.activity.view.ecgview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 防止父布局和子空间的滑动冲突通知
 */
public class SlideView extends LinearLayout {
    /**
     * Pixels by which the cross-axis movement must exceed the other axis before the parent may
     * intercept.
     */
    private static final int SLOP_THRESHOLD = 15;
    /**
     * A report is sent only after more than this many pixels of movement since the last report on
     * that axis.
     */
    private static final int SLOP_THRESHOLD_TOUCH = 10;
    private float startX;
    private float startY;
    private float moveDistanceX;
    private float moveDistanceY;
    private TouchXLiscenter touchXLiscenter;
    // 是否竖排
    private boolean isVertical = false;

    public SlideView(Context context) {
        super(context);
        initView();
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * 设置布局方向
     */
    public void initView() {
        // Children are laid out right to left.
        this.setLayoutDirection(LAYOUT_DIRECTION_RTL);
    }

    public void setTouchXLiscenter(TouchXLiscenter touchXLiscenter) {
        this.touchXLiscenter = touchXLiscenter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isVertical) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX();
                    float moveY = event.getY();
                    float gapX = Math.abs(moveX - startX);
                    float gapY = Math.abs(moveY - startY);
                    // Example: gapX 40 and gapY 20 gives 40 > 35, so a mostly sideways drag goes
                    // to the parent.
                    if (gapX > gapY + SLOP_THRESHOLD) {
                        //允许父布局拦截
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }


                    /**
                     * 这里将滑动距离通知监听者
                     */
                    moveX = event.getX();
                    // Example: last report at x 200 and finger now at 188 gives 12 > 10, so +12 is
                    // sent; moving left or up gives positive values.
                    if (Math.abs(moveDistanceX - moveX) > SLOP_THRESHOLD_TOUCH) {
                        if (touchXLiscenter != null) {
                            touchXLiscenter.touchXSpace(moveDistanceX - moveX);
                        }
                        // Updated only when a report is sent, so smaller moves add up until they
                        // pass the threshold.
                        moveDistanceX = moveX;
                    }
                    moveY = event.getY();
                    if (Math.abs(moveDistanceY - moveY) > SLOP_THRESHOLD_TOUCH) {
                        if (touchXLiscenter != null) {
                            touchXLiscenter.touchYSpace(moveDistanceY - moveY);
                        }
                        moveDistanceY = moveY;
                    }


                    break;
                case MotionEvent.ACTION_DOWN:
                    // Each gesture starts blocked for the parent and measures from the down point.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    startX = event.getX();
                    startY = event.getY();
                    moveDistanceX = startX;
                    moveDistanceY = startY;
                    break;
                case MotionEvent.ACTION_UP:
                    startX = 0;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX();
                    float moveY = event.getY();
                    float gapX = Math.abs(moveX - startX);
                    float gapY = Math.abs(moveY - startY);
                    // Horizontal mode mirrors the check: the parent may intercept only drags that
                    // are mostly up and down.
                    if (gapY > gapX + SLOP_THRESHOLD) {
                        //允许父布局拦截
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    moveX = event.getX();
                    if (Math.abs(moveDistanceX - moveX) > SLOP_THRESHOLD_TOUCH) {
                        if (touchXLiscenter != null) {
                            touchXLiscenter.touchXSpace(moveDistanceX - moveX);
                        }
                        moveDistanceX = moveX;
                    }
                    moveY = event.getY();
                    if (Math.abs(moveDistanceY - moveY) > SLOP_THRESHOLD_TOUCH) {
                        if (touchXLiscenter != null) {
                            touchXLiscenter.touchYSpace(moveDistanceY - moveY);
                        }
                        moveDistanceY = moveY;
                    }

                    break;
                case MotionEvent.ACTION_DOWN:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    startX = event.getX();
                    startY = event.getY();
                    moveDistanceX = startX;
                    moveDistanceY = startY;
                    break;
                case MotionEvent.ACTION_UP:
                    startX = 0;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }

        return true;
    }

    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }
}
