/*
 * Pager title that keeps its parent's colour transition and switches its text size between two SP
 * values: the selected size when its page is entered and the normal size when it is left.
 */
package cn.tellazo.yankercare.views;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 *
 * 改变选中状态时切换文案字号的自定义view
 */

public class ColorTransitionSizeChangePagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * Both sizes are 0 until their setters are called, and that 0 would be applied on the first
     * enter or leave.
     */
    private float mNormalTextSize;
    private float mSelectedTextSize;

    public ColorTransitionSizeChangePagerTitleView(Context context) {
        super(context);
    }

    /**
     * 选中后的文字大小 unit为SP
     */
    public void setSelectedTextSize(float selectedTextSize) {
        mSelectedTextSize = selectedTextSize;
    }

    /**
     * 没选中时的文字大小 unit为SP
     */
    public void setNormalTextSize(float normalTextSize) {
        mNormalTextSize = normalTextSize;
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Applied at once, whatever the leavePercent, so the size jumps instead of fading with the
        // colour.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mNormalTextSize);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mSelectedTextSize);
    }
}
