// Stand-in for MPAndroidChart 3.0.x BarChart, written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A bar chart view. The app only inflates it and never gives it data, so it shows the no-data text.
 */
public class BarChart extends Chart {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
