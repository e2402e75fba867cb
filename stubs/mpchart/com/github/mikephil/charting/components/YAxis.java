// Stand-in for MPAndroidChart 3.0.x YAxis, written from the app's callers.
package com.github.mikephil.charting.components;

/**
 * A vertical axis on the left or right of the content. Ranges taken from the data get 10% room
 * above and below.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    /**
     * Labels always sit outside the content, the only position there is.
     */
    public void setPosition(YAxisLabelPosition position) {
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float space = (dataMax - dataMin) * 0.1f;
        super.calculate(hasCustomMinimum() ? dataMin : dataMin - space, hasCustomMaximum() ? dataMax : dataMax + space);
    }
}
