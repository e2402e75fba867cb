package com.norvelix.android.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Image under the crop frame of ClipImageBorderView, which the user drags, pinches (up to four
 * times the fitted size) and rotates. The image always covers the frame: a square centred in the
 * view whose side is widthf of the width inside the horizontal padding.
 */
public class ClipZoomImageView extends ImageView implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final float MAX_SCALE_TIMES = 4f;

    /**
     * Whether the image has been fitted to the frame; the first layout does it.
     */
    public boolean once;

    private final Matrix mMatrix = new Matrix();
    /**
     * Reused by getScale so no array is allocated on each gesture step.
     */
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleGestureDetector;
    private int mHorizontalPadding;
    private float mWidthf = 0.65f;
    /**
     * Scale at which the image just covers the frame; it is the lower bound for pinching, and four
     * times it is the upper.
     */
    private float mInitScale = 1f;
    private float mLastX;
    private float mLastY;
    /**
     * Pointer count of the previous event; when it changes, the drag restarts from the new centre
     * point.
     */
    private int mLastPointerCount;

    public ClipZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (getDrawable() == null) {
                    return true;
                }
                float factor = detector.getScaleFactor();
                float scale = getScale() * factor;
                // The factor is clamped so the scale stays between the fitted scale and four times
                // it; e.g. at 3.8 times, a factor of 1.2 is cut to about 1.05.
                if (scale < mInitScale) {
                    factor = mInitScale / getScale();
                } else if (scale > mInitScale * MAX_SCALE_TIMES) {
                    factor = mInitScale * MAX_SCALE_TIMES / getScale();
                }
                // Scaling about the fingers' focus can expose an edge, so the image is moved back
                // before it is shown.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
    }

    public void setWidthf(float widthf) {
        mWidthf = widthf;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Later layouts keep the user's pan and zoom; clear once to fit the image again.
        if (!once) {
            onMyGlobalLayout();
        }
    }

    /**
     * Scales the image so it just covers the frame and centres it in the view. Nothing happens
     * before the view has a size and an image.
     */
    public void onMyGlobalLayout() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (drawable == null || width == 0 || height == 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        float side = frameSide();
        // The larger ratio makes both sides cover the frame; e.g. a 2000×1000 image and a 650
        // frame give 0.65, so the image becomes 1300×650.
        mInitScale = Math.max(side / dw, side / dh);
        mMatrix.reset();
        // Centred first, then scaled about the view centre, so it stays centred.
        mMatrix.postTranslate((width - dw) / 2f, (height - dh) / 2f);
        mMatrix.postScale(mInitScale, mInitScale, width / 2f, height / 2f);
        setImageMatrix(mMatrix);
        once = true;
    }

    /**
     * Turns the image a quarter turn clockwise about the view centre.
     */
    public void myRoate() {
        if (getDrawable() == null) {
            return;
        }
        // A quarter turn swaps the image's width and height, but both are still at least the frame
        // side, so a shift is enough to cover the frame again.
        mMatrix.postRotate(90, getWidth() / 2f, getHeight() / 2f);
        keepFrameCovered();
        setImageMatrix(mMatrix);
    }

    /**
     * The part of the view inside a centred square whose side is widthf of the width inside the
     * horizontal padding.
     */
    public Bitmap clip(float widthf) {
        // Draws the whole view, with the image where it is now, and cuts the square from that, so
        // the crop has the screen's resolution, not the image's.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        // Same formula as frameSide but using the given widthf; a different value crops a square
        // other than the frame shown.
        int side = (int) ((getWidth() - 2 * mHorizontalPadding) * widthf);
        return Bitmap.createBitmap(bitmap, (getWidth() - side) / 2, (getHeight() - side) / 2, side, side);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleGestureDetector.onTouchEvent(event);
        float x = 0;
        float y = 0;
        int pointerCount = event.getPointerCount();
        // Averaging the pointers makes a two-finger drag pan by the movement of their centre.
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;
        // A finger going down or up makes the centre jump; restarting from the new centre stops
        // the image from leaping.
        if (pointerCount != mLastPointerCount) {
            mLastX = x;
            mLastY = y;
            mLastPointerCount = pointerCount;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (getDrawable() != null) {
                    mMatrix.postTranslate(x - mLastX, y - mLastY);
                    keepFrameCovered();
                    setImageMatrix(mMatrix);
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Makes the next gesture take its first point as its starting point.
                mLastPointerCount = 0;
                break;
            default:
                break;
        }
        // Always consumes the event, so the scale detector receives the whole gesture.
        return true;
    }

    private float frameSide() {
        return (getWidth() - 2 * mHorizontalPadding) * mWidthf;
    }

    private float getScale() {
        mMatrix.getValues(mValues);
        // Uses the length of the first column, so the scale reads correctly after a rotation, when
        // MSCALE_X alone can be 0.
        return (float) Math.hypot(mValues[Matrix.MSCALE_X], mValues[Matrix.MSKEW_Y]);
    }

    /**
     * Moves the image back so no edge of it lies inside the frame.
     */
    private void keepFrameCovered() {
        Drawable drawable = getDrawable();
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Bounds of the whole image as it is now placed, rotation included.
        mMatrix.mapRect(rect);
        float side = frameSide();
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        float dx = 0;
        float dy = 0;
        // The scale never drops below the fitted scale, so the image is at least as large as the
        // frame and at most one edge per axis can lie inside it.
        if (rect.left > left) {
            dx = left - rect.left;
        } else if (rect.right < left + side) {
            dx = left + side - rect.right;
        }
        if (rect.top > top) {
            dy = top - rect.top;
        } else if (rect.bottom < top + side) {
            dy = top + side - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }
}
