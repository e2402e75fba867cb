/*
 * Draws three data series as stroked polylines that span the full view width, in red, green and
 * blue, in that order. setECGData stores the lists and recomputes the cached scales by calling
 * onSizeChanged, which the framework also calls on layout. onDraw then maps every sample through
 * those scales and through the minimum taken across all three lists. Nothing is drawn until all
 * three lists are non-null and non-empty. The paint and the three Path objects are shared and
 * reset on each draw.
 */
package cn.tellazo.yankercare.custommpchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

public class ECGView extends View {
    private Paint mPaint;
    private Path mPath1, mPath2, mPath3;
    private List<Float> ecgData1, ecgData2, ecgData3;
    /**
     * Pixels per sample step and pixels per data unit. They stay 0 until both a size and data are
     * known.
     */
    private float mScaleX, mScaleY;
    private int mWidth, mHeight;

    public ECGView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPath1 = new Path();
        mPath2 = new Path();
        mPath3 = new Path();

        mPaint.setColor(0xFFFF0000);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
    }

    /**
     * The lists are kept by reference, not copied. Scales are computed in onSizeChanged, which is
     * also run here with the current size so data set after layout gets fresh scales.
     */
    public void setECGData(List<Float> data1, List<Float> data2, List<Float> data3) {
        ecgData1 = data1;
        ecgData2 = data2;
        ecgData3 = data3;
        onSizeChanged(getWidth(), getHeight(), mWidth, mHeight);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;

        if (ecgData1 != null && ecgData1.size() > 0) {
            // Places the first sample at x 0 and the last at the right edge. For example, 101
            // samples in a 300 px view give 3 px per step. All three series use this step, which
            // is based on the first list's length.
            mScaleX = mWidth / (float) (ecgData1.size() - 1);
        }

        if (ecgData1!= null && ecgData1.size() > 0 && ecgData2 != null && ecgData2.size() > 0 && ecgData3 != null && ecgData3.size() > 0) {
            // Fits the combined range of all three lists into half the view height. For example,
            // with a 400 px height, max 2 and min -1, the scale is 200 / 3, about 66.7 px per
            // unit.
            mScaleY = (mHeight / 2) / (getMaxValue(ecgData1, ecgData2, ecgData3) - getMinValue(ecgData1, ecgData2, ecgData3));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // All three lists must hold data before any of them is drawn, because the shared minimum
        // and the scales span all three.
        if (ecgData1 == null || ecgData1.isEmpty() || ecgData2 == null || ecgData2.isEmpty() || ecgData3 == null || ecgData3.isEmpty()) return;

        // Draw ECG waveform 1
        mPaint.setColor(0xFFFF0000);
        mPath1.reset();
        moveToStart(mPath1, ecgData1.get(0));
        for (int i = 1; i < ecgData1.size(); i++) {
            // Subtracting the shared minimum puts the lowest sample of any series at y 0, the top
            // edge. With the numbers above, a sample of 0.5 lands at (0.5 + 1) × 66.7 = 100 px.
            mPath1.lineTo(i * mScaleX, (ecgData1.get(i) - getMinValue(ecgData1, ecgData2, ecgData3)) * mScaleY);
        }
        canvas.drawPath(mPath1, mPaint);

        // Draw ECG waveform 2
        mPaint.setColor(0xFF00FF00);
        mPath2.reset();
        moveToStart(mPath2, ecgData2.get(0));
        for (int i = 1; i < ecgData2.size(); i++) {
            mPath2.lineTo(i * mScaleX, (ecgData2.get(i) - getMinValue(ecgData1, ecgData2, ecgData3)) * mScaleY);
        }
        canvas.drawPath(mPath2, mPaint);

        // Draw ECG waveform 3
        mPaint.setColor(0xFF0000FF);
        mPath3.reset();
        moveToStart(mPath3, ecgData3.get(0));
        for (int i = 1; i < ecgData3.size(); i++) {
            mPath3.lineTo(i * mScaleX, (ecgData3.get(i) - getMinValue(ecgData1, ecgData2, ecgData3)) * mScaleY);
        }
        canvas.drawPath(mPath3, mPaint);
    }

    private void moveToStart(Path path, float firstDataPoint) {
        // The starting point uses the same mapping as the following lineTo points.
        float y = (firstDataPoint - getMinValue(ecgData1, ecgData2, ecgData3)) * mScaleY;
        path.moveTo(0, y);
    }

    private float getMaxValue(List<Float> data1, List<Float> data2, List<Float> data3) {
        float max = Float.NEGATIVE_INFINITY;
        for (float value : data1) {
            if (value > max) {
                max = value;
            }
        }
        for (float value : data2) {
            if (value > max) {
                max = value;
            }
        }
        for (float value : data3) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private float getMinValue(List<Float> data1, List<Float> data2, List<Float> data3) {
        float min = Float.POSITIVE_INFINITY;
        for (float value : data1) {
            if (value < min) {
                min = value;
            }
        }
        for (float value : data2) {
            if (value < min) {
                min = value;
            }
        }
        for (float value : data3) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }
}
