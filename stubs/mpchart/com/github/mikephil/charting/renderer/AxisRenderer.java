// Stand-in for MPAndroidChart 3.0.x AxisRenderer, written from the app's callers.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the labels, grid lines and line of one axis.
 */
public abstract class AxisRenderer extends Renderer {

    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint;
    protected Paint mGridPaint;
    protected Paint mAxisLinePaint;
    protected final Path mGridPath = new Path();

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Picks the label values for the visible range.
     */
    public void computeAxis(float min, float max) {
        // The given range is used as is, unlike MPAndroidChart, which takes the range visible in
        // the viewport while zoomed in.
        mAxis.computeLabels(min, max);
    }

    protected void applyLabelStyle() {
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        mAxisLabelPaint.setTypeface(mAxis.getTypeface());
        mAxisLabelPaint.setColor(mAxis.getTextColor());
    }

    protected boolean shouldDrawGrid() {
        if (!mAxis.isEnabled() || !mAxis.isDrawGridLinesEnabled()) {
            return false;
        }
        mGridPaint.setColor(mAxis.getGridColor());
        mGridPaint.setStrokeWidth(mAxis.getGridLineWidth());
        mGridPaint.setPathEffect(mAxis.getGridDashPathEffect());
        mGridPath.reset();
        return true;
    }

    protected void drawAxisLine(Canvas c, float startX, float startY, float stopX, float stopY) {
        if (!mAxis.isEnabled() || !mAxis.isDrawAxisLineEnabled()) {
            return;
        }
        mAxisLinePaint.setColor(mAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mAxis.getAxisLineWidth());
        c.drawLine(startX, startY, stopX, stopY, mAxisLinePaint);
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);
}
