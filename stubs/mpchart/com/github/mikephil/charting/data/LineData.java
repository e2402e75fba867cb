// Stand-in for MPAndroidChart 3.0.x LineData, written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData extends ChartData<ILineDataSet> {

    public LineData() {
        super();
    }

    public LineData(ILineDataSet... dataSets) {
        super(new ArrayList<ILineDataSet>(Arrays.asList(dataSets)));
    }

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}
