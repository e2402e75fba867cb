// Stand-in for MPAndroidChart 3.0.x LineChartRenderer, written from the app's callers.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws each line data set as a straight or smoothed line, optionally filled down to the bottom
 * of the content, with circles on the points and value labels above them.
 */
public class LineChartRenderer extends DataRenderer {

    /** How far the smoothing control points reach towards the neighbouring points. */
    private static final float CUBIC_INTENSITY = 0.2f;

    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;

    private final Path mPath = new Path();
    private final float[] mCircleBuffer = new float[2];

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(Color.WHITE);
    }

    @Override
    public void drawData(Canvas c) {
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        mXBounds.set(mChart, set);
        float[] pts = trans.generateTransformedValuesLine(set, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.min + mXBounds.range);
        if (pts.length < 4) {
            return;
        }
        mPath.reset();
        mPath.moveTo(pts[0], pts[1]);
        // Only cubic Bézier is smoothed in this stub, with a fixed strength. Stepped and
        // horizontal-Bézier sets fall through to straight segments. MPAndroidChart draws those
        // modes and reads the strength from the set's cubic intensity.
        boolean cubic = set.getMode() == LineDataSet.Mode.CUBIC_BEZIER;
        for (int i = 2; i < pts.length; i += 2) {
            if (cubic) {
                int prev = Math.max(0, i - 4);
                int next = Math.min(pts.length - 2, i + 2);
                mPath.cubicTo(pts[i - 2] + (pts[i] - pts[prev]) * CUBIC_INTENSITY,
                        pts[i - 1] + (pts[i + 1] - pts[prev + 1]) * CUBIC_INTENSITY,
                        pts[i] - (pts[next] - pts[i - 2]) * CUBIC_INTENSITY,
                        pts[i + 1] - (pts[next + 1] - pts[i - 1]) * CUBIC_INTENSITY,
                        pts[i], pts[i + 1]);
            } else {
                mPath.lineTo(pts[i], pts[i + 1]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            drawFill(c, set, pts);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setColor(set.getColor());
        c.drawPath(mPath, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Fills between the line and the bottom of the content with the fill drawable, or else with
     * the line colour at the fill alpha.
     */
    protected void drawFill(Canvas c, ILineDataSet set, float[] pts) {
        Path fill = new Path(mPath);
        // In this stub the fill always reaches the content bottom. MPAndroidChart takes the fill
        // line from the set's fill formatter.
        float bottom = mViewPortHandler.contentBottom();
        fill.lineTo(pts[pts.length - 2], bottom);
        fill.lineTo(pts[0], bottom);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(fill);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) bottom);
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            // This stub tints the fill with the line colour. MPAndroidChart uses the set's fill
            // colour with the fill alpha.
            mRenderPaint.setColor((set.getFillAlpha() << 24) | (set.getColor() & 0xffffff));
            c.drawPath(fill, mRenderPaint);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawCircles(c);
    }

    protected void drawCircles(Canvas c) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        float phaseY = mAnimator.getPhaseY();
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            mCirclePaintInner.setColor(set.getCircleHoleColor());
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mXBounds.set(mChart, set);
            float radius = set.getCircleRadius();
            float holeRadius = set.getCircleHoleRadius();
            boolean drawHole = set.isDrawCircleHoleEnabled() && holeRadius < radius && holeRadius > 0f;
            for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range; j++) {
                Entry e = set.getEntryForIndex(j);
                mCircleBuffer[0] = e.getX();
                mCircleBuffer[1] = e.getY() * phaseY;
                trans.pointValuesToPixel(mCircleBuffer);
                if (!mViewPortHandler.isInBoundsRight(mCircleBuffer[0])) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsLeft(mCircleBuffer[0]) || !mViewPortHandler.isInBoundsY(mCircleBuffer[1])) {
                    continue;
                }
                mRenderPaint.setColor(set.getCircleColor(j));
                c.drawCircle(mCircleBuffer[0], mCircleBuffer[1], radius, mRenderPaint);
                if (drawHole) {
                    c.drawCircle(mCircleBuffer[0], mCircleBuffer[1], holeRadius, mCirclePaintInner);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart)) {
            return;
        }
        List<ILineDataSet> sets = mChart.getLineData().getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            ILineDataSet set = sets.get(i);
            // Sets with only icons enabled are skipped here, and no entry icons are drawn.
            // MPAndroidChart draws icons as well.
            if (!shouldDrawValues(set) || !set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueTextStyle(set);
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float offset = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + Utils.convertDpToPixel(3f);
            mXBounds.set(mChart, set);
            float[] pts = trans.generateTransformedValuesLine(set, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);
            for (int j = 0; j < pts.length; j += 2) {
                float x = pts[j];
                float y = pts[j + 1];
                if (!mViewPortHandler.isInBoundsRight(x)) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) {
                    continue;
                }
                Entry e = set.getEntryForIndex(j / 2 + mXBounds.min);
                drawValue(c, set.getValueFormatter(), e.getY(), e, i, x, y - offset, set.getValueTextColor(j / 2));
            }
        }
    }
}
