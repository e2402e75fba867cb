// Stand-in for MPAndroidChart 3.0.x Entry, written from the app's callers.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/**
 * One data point: an x and y value plus optional caller data.
 */
public class Entry {

    private final float mX;
    private final float mY;
    private final Object mData;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, Object data) {
        mX = x;
        mY = y;
        mData = data;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public Object getData() {
        return mData;
    }

    /**
     * No constructor takes an icon, so entries never carry one.
     */
    public Drawable getIcon() {
        return null;
    }
}
