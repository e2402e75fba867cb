// Stand-in for MPAndroidChart 3.0.x DataRenderer, written from the app's callers.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the data of a chart: the data itself, then extras over it, then the value labels.
 */
public abstract class DataRenderer extends Renderer {

    protected ChartAnimator mAnimator;
    protected Paint mRenderPaint;
    protected Paint mValuePaint;
    protected XBounds mXBounds = new XBounds();

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        mAnimator = animator;
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setColor(Color.BLACK);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public abstract void drawData(Canvas c);

    public abstract void drawValues(Canvas c);

    public abstract void drawExtras(Canvas c);

    /**
     * Values are drawn only while the data has fewer entries than the chart's limit times the x
     * zoom, so a crowded chart shows none.
     */
    protected boolean isDrawingValuesAllowed(ChartInterface chart) {
        ChartData<?> data = chart.getData();
        return data != null && data.getEntryCount() < chart.getMaxVisibleCount() * mViewPortHandler.getScaleX();
    }

    protected boolean shouldDrawValues(IDataSet set) {
        return set.isVisible() && (set.isDrawValuesEnabled() || set.isDrawIconsEnabled());
    }

    protected void applyValueTextStyle(IDataSet set) {
        mValuePaint.setTextSize(set.getValueTextSize());
    }

    /**
     * Draws the formatted value centred on x with its baseline at y.
     */
    public void drawValue(Canvas c, IValueFormatter formatter, float value, Entry entry, int dataSetIndex, float x, float y, int color) {
        String text = formatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler);
        if (text == null) {
            return;
        }
        mValuePaint.setColor(color);
        c.drawText(text, x, y, mValuePaint);
    }

    /**
     * The entry indexes of a data set worth drawing: from the last entry at or left of the visible
     * range to the first at or right of it, so lines reach the edges.
     */
    protected class XBounds {

        public int min;
        public int max;
        public int range;

        public void set(ChartInterface chart, IDataSet dataSet) {
            int count = dataSet.getEntryCount();
            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            int lo = 0;
            int hi = count - 1;
            min = 0;
            while (lo <= hi) {
                int mid = (lo + hi) >>> 1;
                if (dataSet.getEntryForIndex(mid).getX() <= low) {
                    min = mid;
                    lo = mid + 1;
                } else {
                    hi = mid - 1;
                }
            }
            lo = 0;
            hi = count - 1;
            max = count - 1;
            while (lo <= hi) {
                int mid = (lo + hi) >>> 1;
                if (dataSet.getEntryForIndex(mid).getX() >= high) {
                    max = mid;
                    hi = mid - 1;
                } else {
                    lo = mid + 1;
                }
            }
            range = (int) ((max - min) * mAnimator.getPhaseX());
        }
    }
}
