/*
 * A ViewPager that sets its own height from content and whose touch paging can be switched off.
 * onMeasure always passes an exact height spec: the stored height once resetHeight has given a
 * nonzero one, otherwise the measured height of the child at index current. resetHeight also
 * writes that height into the pager's LinearLayout params, so the pager's params must be
 * LinearLayout params or absent. setCanScroll gates both touch handling and touch interception.
 */
package com.norvelix.android.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cn.tellazo.base.utils.LogUtils;

/**
 * 自适应高度的ViewPager
 */
public class WrapContentHeightViewPager extends ViewPager {

    /**
     * 0 means no fixed height, in which case onMeasure measures a child instead.
     */
    private int height = 0;
    private boolean isCanScroll = true;

    //用来计算自适应高度的子项
    private int current;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        isCanScroll = canScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int initialHeightMeasureSpec = heightMeasureSpec;
        // Example: with height 0 and the child at index current measuring 300 px tall with
        // unlimited height, the pager is measured at exactly 300; with no such child it gets
        // exactly 0.
        if (height == 0) {
            int h = 0;
            if (getChildCount() > current) {
                View child = getChildAt(current);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                h = child.getMeasuredHeight();
            }
            initialHeightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            LogUtils.e("aaa", "** fragment height = " + h);
        }else {
            initialHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            LogUtils.e("aaa", "** fragment height = " + height);

        }
        super.onMeasure(widthMeasureSpec, initialHeightMeasureSpec);
    }

    /**
     * 重新设置高度。
     * @param height 子项的高度
     */
    public void resetHeight(int height) {
        this.height = height;
        LogUtils.e("aaa", "*** set viewPage childCount = " + getChildCount() + "| current = " + current);
        current = current;
        if (getChildCount() > current) {
            // This cast requires LinearLayout params; when there are none, new ones are made at
            // full parent width and the given height.
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if (linearLayoutParams == null) {
                linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                linearLayoutParams.height = height;
            }

            LogUtils.e("aaa", "*** set viewPage height = " + height);
            setLayoutParams(linearLayoutParams);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrolling off, touches are neither handled nor intercepted, so drags go to the
        // children and never change the page; setCurrentItem is not affected.
        if (isCanScroll)
            return super.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isCanScroll)
            return super.onInterceptTouchEvent(ev);
        return false;
    }


}
