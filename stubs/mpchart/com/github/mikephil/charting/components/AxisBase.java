// Stand-in for MPAndroidChart 3.0.x AxisBase, written from the app's callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Range, label values and look of one axis.
 */
public abstract class AxisBase extends ComponentBase {

    protected IAxisValueFormatter mAxisValueFormatter;

    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = Utils.convertDpToPixel(1f);
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = Utils.convertDpToPixel(1f);
    private DashPathEffect mGridDashPathEffect;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;

    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mGranularity;

    private boolean mCustomAxisMin;
    private boolean mCustomAxisMax;
    protected float mAxisMinimum;
    protected float mAxisMaximum;

    /** Values that get a label (and a grid line), set by {@link #computeLabels}. */
    private float[] mEntries = new float[0];
    private int mDecimals;

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisRange() {
        float range = mAxisMaximum - mAxisMinimum;
        // A zero or negative range gives 1 here, while the library returns the absolute difference
        // of the bounds.
        return range > 0f ? range : 1f;
    }

    /**
     * Sets the range from the data bounds, keeping the ends the caller fixed.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        // On an empty range the library widens both ends by 1 even when the caller fixed them;
        // here a fixed end stays put, so with both ends fixed at 5 the library gives 4 to 6 and
        // this stub keeps 5 to 5.
        if (max - min <= 0f) {
            if (!mCustomAxisMin) {
                min -= 1f;
            }
            if (!mCustomAxisMax) {
                max += 1f;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    protected boolean hasCustomMinimum() {
        return mCustomAxisMin;
    }

    protected boolean hasCustomMaximum() {
        return mCustomAxisMax;
    }

    public void setLabelCount(int count) {
        // The library also caps the count at 25; this stub only raises counts below 2 to 2.
        mLabelCount = Math.max(2, count);
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    /**
     * Labels are never closer than this, in axis values.
     */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setGridDashedLine(DashPathEffect effect) {
        mGridDashPathEffect = effect;
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    /**
     * Whether labels or the axis take room beside the content.
     */
    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled();
    }

    /**
     * Picks the label values for the visible range [min, max]. Forced labels split the range
     * evenly; otherwise the step is rounded up to 1, 2, 2.5 or 5 times a power of ten, never below the
     * granularity, and labels sit on multiples of the step.
     */
    public void computeLabels(float min, float max) {
        double range = Math.abs((double) max - min);
        if (range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mEntries = new float[0];
            return;
        }
        double step;
        if (mForceLabels) {
            step = range / (mLabelCount - 1);
            mEntries = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) {
                mEntries[i] = (float) (min + i * step);
            }
        } else {
            double raw = range / mLabelCount;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double norm = raw / magnitude;
            // The library instead rounds the raw step to one significant digit, applies the
            // granularity to that, and lifts a step to the next power of ten only when its leading
            // digit is above 5, so it can step by 3 or 4 where this stub cannot.
            step = (norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 2.5 ? 2.5 : norm <= 5 ? 5 : 10) * magnitude;
            if (mGranularity > 0 && step < mGranularity) {
                step = mGranularity;
            }
            double first = Math.ceil(min / step) * step;
            int count = (int) Math.floor((max - first) / step + 1e-6) + 1;
            mEntries = new float[Math.max(0, count)];
            for (int i = 0; i < mEntries.length; i++) {
                double v = first + i * step;
                mEntries[i] = (float) (Math.abs(v) < step * 1e-6 ? 0 : v);
            }
        }
        // The library takes ceil(-log10(step)) decimals for steps under 1, and 0 otherwise,
        // whether or not labels are forced; here unforced labels use the step's scale instead, so
        // a step of 0.25 gets 2 decimals rather than the library's 1.
        mDecimals = mForceLabels ? (step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step)))
                : Math.max(0, new BigDecimal(step).round(new MathContext(2)).stripTrailingZeros().scale());
    }

    public float[] getLabelValues() {
        return mEntries;
    }

    public String getFormattedLabel(int index) {
        float value = mEntries[index];
        if (mAxisValueFormatter != null) {
            return mAxisValueFormatter.getFormattedValue(value, this);
        }
        return new BigDecimal(value).setScale(mDecimals, RoundingMode.HALF_UP).toPlainString();
    }
}
