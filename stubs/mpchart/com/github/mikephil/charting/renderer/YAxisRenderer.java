// Stand-in for MPAndroidChart 3.0.x YAxisRenderer, written from the app's callers.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws a y axis with its labels outside the content, left or right by the axis side.
 */
public class YAxisRenderer extends AxisRenderer {

    protected YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
    }

    /**
     * Width of the widest label.
     */
    public float getRequiredWidth() {
        applyLabelStyle();
        float width = 0f;
        for (int i = 0; i < mYAxis.getLabelValues().length; i++) {
            width = Math.max(width, mAxisLabelPaint.measureText(mYAxis.getFormattedLabel(i)));
        }
        return width;
    }

    private boolean isLeft() {
        return mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        applyLabelStyle();
        float x;
        // In this stub labels always sit outside the content. MPAndroidChart can also draw them
        // inside, following the axis label position.
        if (isLeft()) {
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            x = mViewPortHandler.contentLeft() - mYAxis.getXOffset();
        } else {
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
            x = mViewPortHandler.contentRight() + mYAxis.getXOffset();
        }
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float[] values = mYAxis.getLabelValues();
        for (int i = 0; i < values.length; i++) {
            float y = mTrans.valueToPixelY(values[i]);
            if (mViewPortHandler.isInBoundsY(y)) {
                c.drawText(mYAxis.getFormattedLabel(i), x, y - (fm.ascent + fm.descent) / 2f, mAxisLabelPaint);
            }
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!shouldDrawGrid()) {
            return;
        }
        for (float value : mYAxis.getLabelValues()) {
            float y = mTrans.valueToPixelY(value);
            if (mViewPortHandler.isInBoundsY(y)) {
                mGridPath.moveTo(mViewPortHandler.contentLeft(), y);
                mGridPath.lineTo(mViewPortHandler.contentRight(), y);
            }
        }
        c.drawPath(mGridPath, mGridPaint);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        float x = isLeft() ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        drawAxisLine(c, x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom());
    }
}
