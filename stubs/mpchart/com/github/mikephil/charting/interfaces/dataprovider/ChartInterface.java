// Stand-in for MPAndroidChart 3.0.x ChartInterface, written from the app's callers.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

/**
 * What the renderers need to know about the chart they draw for.
 */
public interface ChartInterface {

    ChartData<?> getData();

    /**
     * Values are only drawn while fewer entries than this (times the x zoom) are in the data.
     */
    int getMaxVisibleCount();

    float getLowestVisibleX();

    float getHighestVisibleX();
}
