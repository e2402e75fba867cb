// Stand-in for MPAndroidChart 3.0.x ChartAnimator, written from the app's callers.
package com.github.mikephil.charting.animation;

/**
 * Holds the animation phases the renderers scale their drawing by. The app starts no animation,
 * so both phases stay at 1 (everything fully drawn).
 */
public class ChartAnimator {

    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
