// Stand-in for MPAndroidChart 3.0.x Transformer, written from the app's callers.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Turns values of one y axis (and the x axis) into pixels inside the content rectangle, applying
 * the zoom and scroll of the {@link ViewPortHandler}.
 */
public class Transformer {

    protected ViewPortHandler mViewPortHandler;

    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        mXMin = xMin;
        mXRange = xRange > 0f ? xRange : 1f;
        mYMin = yMin;
        mYRange = yRange > 0f ? yRange : 1f;
    }

    public float valueToPixelX(float x) {
        ViewPortHandler v = mViewPortHandler;
        return v.contentLeft() + ((x - mXMin) / mXRange - v.getOffsetX()) * v.getScaleX() * v.contentWidth();
    }

    public float valueToPixelY(float y) {
        ViewPortHandler v = mViewPortHandler;
        return v.contentBottom() - ((y - mYMin) / mYRange - v.getOffsetY()) * v.getScaleY() * v.contentHeight();
    }

    /**
     * Lowest and highest y value shown in the content.
     */
    public float[] visibleYRange() {
        ViewPortHandler v = mViewPortHandler;
        float low = mYMin + v.getOffsetY() * mYRange;
        return new float[]{low, low + mYRange / v.getScaleY()};
    }

    /**
     * Converts x,y value pairs in place.
     */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = valueToPixelX(pts[i]);
            pts[i + 1] = valueToPixelY(pts[i + 1]);
        }
    }

    /**
     * Pixel x,y pairs of the entries from index {@code from} to {@code to}, both included, with
     * the count cut by phaseX and the y values scaled by phaseY.
     */
    public float[] generateTransformedValuesLine(ILineDataSet data, float phaseX, float phaseY, int from, int to) {
        int count = Math.max(0, (int) ((to - from) * phaseX) + 1);
        count = Math.min(count, Math.max(0, data.getEntryCount() - from));
        float[] pts = new float[count * 2];
        for (int j = 0; j < count; j++) {
            Entry e = data.getEntryForIndex(from + j);
            pts[j * 2] = e.getX();
            pts[j * 2 + 1] = e.getY() * phaseY;
        }
        pointValuesToPixel(pts);
        return pts;
    }
}
