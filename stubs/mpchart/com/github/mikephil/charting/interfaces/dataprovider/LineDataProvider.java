// Stand-in for MPAndroidChart 3.0.x LineDataProvider, written from the app's callers.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

public interface LineDataProvider extends ChartInterface {

    LineData getLineData();

    Transformer getTransformer(YAxis.AxisDependency axis);
}
