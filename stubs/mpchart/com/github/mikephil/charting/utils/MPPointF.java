// Stand-in for MPAndroidChart 3.0.x MPPointF, written from the app's callers.
package com.github.mikephil.charting.utils;

/**
 * A mutable point. Instances are handed out by {@link #getInstance} and given back with
 * {@link #recycleInstance}; they are plain allocations, so giving back is optional.
 */
public class MPPointF {

    public float x;
    public float y;

    private MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    public static MPPointF getInstance(MPPointF copy) {
        return new MPPointF(copy.x, copy.y);
    }

    /**
     * Does nothing here; the library puts the instance back in its pool for reuse.
     */
    public static void recycleInstance(MPPointF instance) {
    }
}
