/*
 * Adds a per-circle-color hole flag array that CustomLineChartRenderer reads when building circle
 * bitmaps.
 */
package cn.tellazo.yankercare.custommpchart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class CustomLineDataSet extends LineDataSet {

    /**
     * Ignored unless it holds a flag for every circle color.
     */
    protected boolean[] mDrawCircleHole;

    public CustomLineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setDrawCircleHole(boolean[] drawCircleHole) {
        this.mDrawCircleHole = drawCircleHole;
    }

    public boolean[] getDrawCircleHole() {
        return mDrawCircleHole;
    }

}
