// Stand-in for MagicIndicator's CommonNavigator: a horizontal row of the adapter's title views, written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends HorizontalScrollView {
    private final LinearLayout mTitleContainer;
    private int mSelectedIndex;
    private float[] mEnterPercents = new float[0];
    private float mLastScrollPosition;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mTitleContainer.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            mTitleContainer.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        mEnterPercents = new float[count];
        mSelectedIndex = Math.max(0, Math.min(mSelectedIndex, count - 1));
        mLastScrollPosition = mSelectedIndex;
        for (int i = 0; i < count; i++) {
            if (i == mSelectedIndex) {
                mEnterPercents[i] = 1f;
                getTitle(i).onSelected(i, count);
            } else {
                getTitle(i).onDeselected(i, count);
            }
        }
    }

    public void onPageSelected(int position) {
        int count = mTitleContainer.getChildCount();
        if (position == mSelectedIndex || position < 0 || position >= count) {
            return;
        }
        getTitle(mSelectedIndex).onDeselected(mSelectedIndex, count);
        mSelectedIndex = position;
        getTitle(position).onSelected(position, count);
        View title = mTitleContainer.getChildAt(position);
        smoothScrollTo(title.getLeft() + title.getWidth() / 2 - getWidth() / 2, 0);
    }

    public void onPageScrolled(int position, float positionOffset) {
        int count = mTitleContainer.getChildCount();
        float scrollPosition = position + positionOffset;
        boolean leftToRight = scrollPosition >= mLastScrollPosition;
        mLastScrollPosition = scrollPosition;
        for (int i = 0; i < count; i++) {
            float percent = i == position ? 1f - positionOffset : i == position + 1 ? positionOffset : 0f;
            if (percent > mEnterPercents[i]) {
                getTitle(i).onEnter(i, count, percent, leftToRight);
            } else if (percent < mEnterPercents[i]) {
                getTitle(i).onLeave(i, count, 1f - percent, leftToRight);
            }
            mEnterPercents[i] = percent;
        }
    }

    private IPagerTitleView getTitle(int index) {
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }
}
