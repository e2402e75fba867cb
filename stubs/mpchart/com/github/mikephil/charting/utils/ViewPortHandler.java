// Stand-in for MPAndroidChart 3.0.x ViewPortHandler, written from the app's callers.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The content rectangle (the chart area inside the axis labels) and the zoom and scroll over it.
 * Scroll offsets are fractions of the full axis range hidden left of (or below) the content.
 */
public class ViewPortHandler {

    protected final RectF mContentRect = new RectF();

    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mMinScaleX = 1f;
    private float mOffsetX;
    private float mOffsetY;

    public void setContentRect(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public float getOffsetX() {
        return mOffsetX;
    }

    public float getOffsetY() {
        return mOffsetY;
    }

    /**
     * Sets the least x zoom. A zoom resting on the old least value follows the new one.
     */
    public void setMinimumScaleX(float scale) {
        float min = Math.max(1f, scale);
        // In the library a zoom only rises when it is below the new least value. Here a zoom
        // resting on the old least value also drops when the new least value is lower.
        if (mScaleX <= mMinScaleX + 1e-4f || mScaleX < min) {
            mScaleX = min;
        }
        mMinScaleX = min;
        limit();
    }

    public void setOffsetX(float offset) {
        mOffsetX = offset;
        limit();
    }

    /**
     * Moves the content by the given pixels.
     */
    public void translate(float dx, float dy) {
        if (contentWidth() > 0f) {
            mOffsetX -= dx / (contentWidth() * mScaleX);
        }
        if (contentHeight() > 0f) {
            mOffsetY += dy / (contentHeight() * mScaleY);
        }
        limit();
    }

    /**
     * Zooms by the factor, keeping the point under (px, py) in place.
     */
    public void zoom(float factor, float px, float py) {
        if (contentWidth() <= 0f || contentHeight() <= 0f) {
            return;
        }
        float fx = (px - mContentRect.left) / contentWidth();
        float fy = (mContentRect.bottom - py) / contentHeight();
        float u = mOffsetX + fx / mScaleX;
        float v = mOffsetY + fy / mScaleY;
        mScaleX = Math.max(mMinScaleX, mScaleX * factor);
        mScaleY = Math.max(1f, mScaleY * factor);
        mOffsetX = u - fx / mScaleX;
        mOffsetY = v - fy / mScaleY;
        limit();
    }

    private void limit() {
        mOffsetX = Math.max(0f, Math.min(mOffsetX, 1f - 1f / mScaleX));
        mOffsetY = Math.max(0f, Math.min(mOffsetY, 1f - 1f / mScaleY));
    }

    public boolean isInBoundsLeft(float x) {
        return x >= mContentRect.left - 1f;
    }

    public boolean isInBoundsRight(float x) {
        return x <= mContentRect.right + 1f;
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    public boolean isInBoundsY(float y) {
        return y >= mContentRect.top - 1f && y <= mContentRect.bottom + 1f;
    }
}
