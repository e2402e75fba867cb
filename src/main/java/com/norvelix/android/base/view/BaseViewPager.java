/*
 * Wraps ViewPager's touch handling behind one flag, so a screen can turn swiping off and still
 * change pages in code.
 */
package com.norvelix.android.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off; pages can then only be changed in code.
 */
public class BaseViewPager extends ViewPager {
    private boolean mCanScroll = true;

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is off, super is never called, so the pager takes no drag from its
        // children and they keep receiving touches.
        return mCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mCanScroll && super.onTouchEvent(ev);
    }
}
