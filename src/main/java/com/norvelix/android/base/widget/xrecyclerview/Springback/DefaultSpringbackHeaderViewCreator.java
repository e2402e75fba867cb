/*
 * Builds the default springback header by inflating a layout, measuring its natural height once,
 * and reshaping its background image as the visible header height changes. The height measured in
 * getSpringbackHeaderView is the baseline for every later call, so that method must run before
 * onVisableHeightChange or the default height getter. Above the baseline the image is scaled up;
 * at or below it the image fades and slides.
 */
package com.norvelix.android.base.widget.xrecyclerview.Springback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.tellazo.base.utils.LogUtils;
import cn.tellazo.yankercare.R;

public class DefaultSpringbackHeaderViewCreator extends SpringbackHeaderViewCreator {

    private LinearLayout baseSpringbackLogoFrame;
    private RelativeLayout headerViewFrame;
    private ImageView imageView;
    private TextView textView;
    private Drawable mImage;
    private int mSpringbackViewHeight;

    @Override
    public View getSpringbackHeaderView(Context context, RecyclerView recyclerView) {
        mSpringbackHeaderView = LayoutInflater.from(context).inflate(R.layout.base_springback_header_view, recyclerView, false);
        headerViewFrame = (RelativeLayout) mSpringbackHeaderView.findViewById(R.id.baseSpringbackHeaderViewFrame);
        baseSpringbackLogoFrame = (LinearLayout) mSpringbackHeaderView.findViewById(R.id.baseSpringbackLogoFrame);
        imageView = (ImageView) mSpringbackHeaderView.findViewById(R.id.baseSpringbackPicBg);
        textView = (TextView) mSpringbackHeaderView.findViewById(R.id.baseSpringbackTextView);

        // Unspecified specs let the header measure at its wrap-content size, so
        // mSpringbackViewHeight is the natural height before any pull.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mSpringbackHeaderView.measure(w, h);
        mSpringbackViewHeight = mSpringbackHeaderView.getMeasuredHeight();
        LogUtils.e("AAAA", "mSpringbackViewHeight = " + mSpringbackViewHeight);
        return mSpringbackHeaderView;
    }

    @Override
    public void onVisableHeightChange(int visableHeight) {
        int realHeight = mSpringbackHeaderView.getMeasuredHeight();

        LogUtils.e("AAAA", "height=" + visableHeight + "| realHeight=" + realHeight);
        // A height equal to the baseline takes the else branch, giving full alpha and zero
        // margins.
        if (visableHeight > mSpringbackViewHeight) {
            // pulled beyond the default height: enlarge the image
            imageView.setScaleX(visableHeight * 1.0f / mSpringbackViewHeight);
            imageView.setScaleY(visableHeight * 1.0f / mSpringbackViewHeight);
            // E.g. baseline 200 and visible 300 scale the image by 1.5 and shift it down 50, half
            // the extra height.
            imageView.setTranslationY((visableHeight - mSpringbackViewHeight) / 2);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // The height follows the visible height so the image fills the stretched header.
            layoutParams.height = visableHeight;
            imageView.setLayoutParams(layoutParams);
        } else {
            // partly scrolled out: fade the image and shift it by the hidden part
            mImage = imageView.getDrawable();
            // mutate so the alpha change does not affect other users of the same drawable
            mImage.mutate().setAlpha((int) (visableHeight * 255.0f / mSpringbackViewHeight));
            imageView.setImageDrawable(mImage);
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(0, 0);
            marginLayoutParams.setMargins(0, mSpringbackViewHeight - visableHeight, 0, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // The top margin pushes the image down by the hidden amount and the equal negative
            // bottom margin keeps its height, e.g. visible 150 of 200 gives margins 50 and -50.
            layoutParams.setMargins(0, mSpringbackViewHeight - visableHeight, 0, -(mSpringbackViewHeight - visableHeight));
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns 0 until getSpringbackHeaderView has measured the header.
     */
    @Override
    public int getSpringbackHeaderViewDefaultHeight() {
        return mSpringbackViewHeight;
    }

}
