/*
 * This layout stacks a zoomable image view and a crop-border view, both sized to fill the layout,
 * and keeps them in step. Setters forward the horizontal padding and the width fraction to both
 * children. Images arrive either as a drawable or as a URI that is decoded through a compressing
 * loader. Cropping and rotation are passed through to the zoom view, and clip always supplies the
 * current widthf.
 */
package com.norvelix.android.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import cn.tellazo.base.utils.ImageUtil;

import com.ralvotro.multiphotopicker.util.ImageDisplayer;

import java.io.IOException;

public class ClipImageLayout extends RelativeLayout {
    private final String TAG = "ClipImageLayout";
    private ClipZoomImageView mZoomImageView;
    private ClipImageBorderView mClipImageView;

    /**
     * 水平方向与View的边距
     */
    private int mHorizontalPadding = 0;

    /**
     * The constructor does not forward this default to the children. They receive a value only
     * through setWidthf, while clip always passes the current one.
     */
    private float widthf = (float) 0.65;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mZoomImageView = new ClipZoomImageView(context);
        mClipImageView = new ClipImageBorderView(context);

        android.view.ViewGroup.LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        this.addView(mZoomImageView, lp);
        // The border is added second so that it draws on top of the image.
        this.addView(mClipImageView, lp);
        // 计算padding的px
        mHorizontalPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, mHorizontalPadding, getResources()
                        .getDisplayMetrics());
        mZoomImageView.setHorizontalPadding(mHorizontalPadding);

        mClipImageView.setHorizontalPadding(mHorizontalPadding);
    }



    /**
     * 设置水平边距
     *
     * @param mHorizontalPadding
     */
    public void setHorizontalPadding(int mHorizontalPadding) {
        // Unlike in the constructor, this value is passed on as given with no dp conversion.
        this.mHorizontalPadding = mHorizontalPadding;
        mZoomImageView.setHorizontalPadding(mHorizontalPadding);
        mClipImageView.setHorizontalPadding(mHorizontalPadding);
    }

    public void setZoomImg(Uri uri) {
        try {
            // The file at the URI's path is decoded through compressImg. If an IOException is
            // thrown, the stack trace is printed and the zoom view keeps its previous image.
            mZoomImageView.setImageBitmap(ImageDisplayer.getInstance(getContext()).compressImg(uri.getPath(), false));
            // While the zoom view's once flag is false, its onMyGlobalLayout is called directly
            // instead of waiting for a layout pass.
            if (!mZoomImageView.once) {
                mZoomImageView.onMyGlobalLayout();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public float getWidthf() {
        return widthf;
    }

    public void setWidthf(float widthf) {
        this.widthf = widthf;
        mZoomImageView.setWidthf(widthf);
        mClipImageView.setWidf(this.widthf);
        // Only the zoom view is invalidated here; the border view is not.
        mZoomImageView.invalidate();
    }

    /**
     * 裁剪图片
     *
     * @return
     */
    public Bitmap clip() {
        return mZoomImageView.clip(widthf);
    }

    /**
     * 右旋转图片
     */

    public void roateImg() {
        mZoomImageView.myRoate();
    }


    public void setDrawable(Drawable drawable) {
        mZoomImageView.setImageDrawable(drawable);
        // This calls onGlobalLayout unconditionally, unlike setZoomImg, which calls
        // onMyGlobalLayout only when once is false.
        mZoomImageView.onGlobalLayout();
    }

    public void recyleBitmap(){
        ImageUtil.clearImageCache(mZoomImageView);
    }
}
