// Stand-in for MPAndroidChart 3.0.x LineDataSet, written from the app's callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries of one line and its styling. Sizes are set in dp and kept in pixels.
 */
public class LineDataSet implements ILineDataSet {

    /**
     * The library's Mode also has STEPPED and HORIZONTAL_BEZIER; only these two exist here.
     */
    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    /**
     * Prints a value with at most one decimal, e.g. 98 as "98" and 36.5 as "36.5".
     */
    private static final IValueFormatter DEFAULT_VALUE_FORMATTER = new IValueFormatter() {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            float rounded = Math.round(value * 10f) / 10f;
            return rounded == (long) rounded ? String.valueOf((long) rounded) : String.valueOf(rounded);
        }
    };

    private final List<Entry> mEntries;
    private final String mLabel;
    private final MPPointF mIconsOffset = MPPointF.getInstance(0f, 0f);

    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private Mode mMode = Mode.LINEAR;
    private int mColor = Color.rgb(64, 137, 230);
    private float mLineWidth = Utils.convertDpToPixel(1f);
    private boolean mDrawValues = true;
    private IValueFormatter mValueFormatter;

    private boolean mDrawCircles = true;
    private float mCircleRadius = Utils.convertDpToPixel(4f);
    private int[] mCircleColors;
    private boolean mDrawCircleHole = true;

    private boolean mDrawFilled;
    private Drawable mFillDrawable;
    private int mFillAlpha = 85;

    public LineDataSet(List<Entry> values, String label) {
        mEntries = values == null ? new ArrayList<Entry>() : values;
        mLabel = label;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public boolean addEntry(Entry e) {
        return e != null && mEntries.add(e);
    }

    @Override
    public void clear() {
        mEntries.clear();
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public boolean isVisible() {
        // The library lets callers hide a data set with setVisible; here every set is always
        // visible.
        return true;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    /**
     * Touches never highlight entries in this chart, so there is nothing to switch.
     */
    public void setHighlightEnabled(boolean enabled) {
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        return mValueFormatter == null ? DEFAULT_VALUE_FORMATTER : mValueFormatter;
    }

    @Override
    public int getValueTextColor(int index) {
        return Color.BLACK;
    }

    @Override
    public float getValueTextSize() {
        return Utils.convertDpToPixel(9f);
    }

    /**
     * Entries carry no icons, so there are none to draw.
     */
    @Override
    public boolean isDrawIconsEnabled() {
        return false;
    }

    @Override
    public MPPointF getIconsOffset() {
        return mIconsOffset;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    public void setLineWidth(float width) {
        // The library first clamps the width to between 0.2 and 10 dp; here any width is taken.
        mLineWidth = Utils.convertDpToPixel(width);
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setCircleRadius(float radius) {
        // The library ignores radii under 1 dp and logs an error; here any radius is taken.
        mCircleRadius = Utils.convertDpToPixel(radius);
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    /**
     * The hole is always half the circle.
     */
    @Override
    public float getCircleHoleRadius() {
        // The library keeps a separate hole radius with its own setter, unlike this stub, where it
        // always follows the circle radius.
        return mCircleRadius / 2f;
    }

    public void setCircleColor(int color) {
        mCircleColors = new int[]{color};
    }

    public void setCircleColors(int... colors) {
        mCircleColors = colors;
    }

    /**
     * Without circle colours the circles take the line colour. Indexes wrap over the colours.
     */
    @Override
    public int getCircleColor(int index) {
        if (mCircleColors == null || mCircleColors.length == 0) {
            return mColor;
        }
        return mCircleColors[index % mCircleColors.length];
    }

    @Override
    public int getCircleColorCount() {
        return mCircleColors == null || mCircleColors.length == 0 ? 1 : mCircleColors.length;
    }

    @Override
    public int getCircleHoleColor() {
        return Color.WHITE;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    @Override
    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    @Override
    public int getFillAlpha() {
        return mFillAlpha;
    }
}
