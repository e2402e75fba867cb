// Stand-in for MPAndroidChart 3.0.x XAxis, written from the app's callers.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis, with its labels under the content.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private float mLabelRotationAngle;

    /**
     * Labels always sit under the content, the only position there is.
     */
    public void setPosition(XAxisPosition position) {
    }

    /**
     * Angle in degrees, clockwise, each label is drawn at.
     */
    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }
}
