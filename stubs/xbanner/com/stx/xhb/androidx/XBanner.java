// Stand-in for XBanner (com.stx.xhb.androidx): an image carousel over a ViewPager, written from the app's callers.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;
import com.stx.xhb.androidx.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {
    private static final long AUTO_PLAY_INTERVAL = 5000;
    private final ViewPager mViewPager;
    private final List<BaseBannerInfo> mData = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private boolean mAutoPlayAble = true;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            if (count > 1) {
                // Going past the last page jumps back to the first here, while the library's pager
                // keeps looping forward.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    /**
     * No indicator dots or title text are drawn in this stub, so getXBannerTitle is never read,
     * unlike the library.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(new BannerPagerAdapter());
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (mOnPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        }
        mOnPageChangeListener = listener;
        if (listener != null) {
            mViewPager.addOnPageChangeListener(listener);
        }
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        updateAutoPlay();
    }

    public void setIsClipChildrenMode(boolean clipChildrenMode) {
        int padding = clipChildrenMode ? (int) (getResources().getDisplayMetrics().density * 30) : 0;
        setClipChildren(!clipChildrenMode);
        mViewPager.setClipToPadding(!clipChildrenMode);
        mViewPager.setPadding(padding, 0, padding, 0);
        mViewPager.setPageMargin(padding / 3);
    }

    public void setBannerData(List<? extends BaseBannerInfo> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        refresh();
        mViewPager.setCurrentItem(0, false);
        updateAutoPlay();
    }

    public void setPageTransformer(Transformer transformer) {
        if (transformer == Transformer.Scale) {
            mViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    float scale = 1f - 0.15f * Math.min(1f, Math.abs(position - pageOffset()));
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
            });
        } else {
            mViewPager.setPageTransformer(false, null);
        }
    }

    private float pageOffset() {
        int width = mViewPager.getMeasuredWidth() - mViewPager.getPaddingLeft() - mViewPager.getPaddingRight();
        return width > 0 ? (float) mViewPager.getPaddingLeft() / width : 0f;
    }

    private void refresh() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void updateAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlayAble && mData.size() > 1 && isAttachedToWindow()) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final BaseBannerInfo model = mData.get(position);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(XBanner.this, model, imageView, position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, model, imageView, position);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
