// Stand-in for MPAndroidChart 3.0.x Legend, written from the app's callers.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

/**
 * A row of coloured squares with the labels of the data sets, drawn under the chart when enabled.
 */
public class Legend extends ComponentBase {

    private final float mFormSize = Utils.convertDpToPixel(8f);

    public float getFormSize() {
        return mFormSize;
    }
}
