// Stand-in for MPAndroidChart 3.0.x ILineDataSet, written from the app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet {

    LineDataSet.Mode getMode();

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    float getCircleHoleRadius();

    int getCircleColor(int index);

    int getCircleColorCount();

    int getCircleHoleColor();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillAlpha();
}
