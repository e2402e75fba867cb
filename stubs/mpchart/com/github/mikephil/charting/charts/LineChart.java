// Stand-in for MPAndroidChart 3.0.x LineChart, written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;

/**
 * The library's computeAxis also takes an inverted flag and, while the view is zoomed, swaps min
 * and max for the values at the content edges before picking labels; here the given range is
 * always used as is.
 */
public class LineChart extends Chart implements LineDataProvider {

    {
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
        invalidate();
    }

    @Override
    public LineData getData() {
        return (LineData) mData;
    }

    @Override
    public LineData getLineData() {
        return (LineData) mData;
    }
}
