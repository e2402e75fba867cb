// Stand-in for MPAndroidChart 3.0.x XAxisRenderer, written from the app's callers.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {

    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
    }

    /**
     * Height the turned labels take under the content.
     */
    public float getRequiredHeight() {
        applyLabelStyle();
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float width = 0f;
        for (int i = 0; i < mXAxis.getLabelValues().length; i++) {
            width = Math.max(width, mAxisLabelPaint.measureText(mXAxis.getFormattedLabel(i)));
        }
        return Utils.rotatedSize(width, fm.descent - fm.ascent, mXAxis.getLabelRotationAngle())[1];
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        applyLabelStyle();
        // In this stub labels always sit under the content. MPAndroidChart also places them on
        // top, inside or on both sides, following the axis position.
        float y = mViewPortHandler.contentBottom() + mXAxis.getYOffset();
        MPPointF anchor = MPPointF.getInstance(0.5f, 0f);
        float[] values = mXAxis.getLabelValues();
        for (int i = 0; i < values.length; i++) {
            float x = mTrans.valueToPixelX(values[i]);
            if (mViewPortHandler.isInBoundsX(x)) {
                drawLabel(c, mXAxis.getFormattedLabel(i), x, y, anchor, mXAxis.getLabelRotationAngle());
            }
        }
        MPPointF.recycleInstance(anchor);
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!shouldDrawGrid()) {
            return;
        }
        for (float value : mXAxis.getLabelValues()) {
            float x = mTrans.valueToPixelX(value);
            if (mViewPortHandler.isInBoundsX(x)) {
                mGridPath.moveTo(x, mViewPortHandler.contentTop());
                mGridPath.lineTo(x, mViewPortHandler.contentBottom());
            }
        }
        c.drawPath(mGridPath, mGridPaint);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        float y = mViewPortHandler.contentBottom();
        drawAxisLine(c, mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y);
    }
}
