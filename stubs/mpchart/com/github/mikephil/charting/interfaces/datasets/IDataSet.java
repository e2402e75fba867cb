// Stand-in for MPAndroidChart 3.0.x IDataSet, written from the app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A list of entries, ordered by x, plus how they are styled.
 */
public interface IDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    boolean addEntry(Entry e);

    void clear();

    String getLabel();

    int getColor();

    boolean isVisible();

    YAxis.AxisDependency getAxisDependency();

    boolean isDrawValuesEnabled();

    IValueFormatter getValueFormatter();

    int getValueTextColor(int index);

    float getValueTextSize();

    boolean isDrawIconsEnabled();

    MPPointF getIconsOffset();
}
