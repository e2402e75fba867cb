// Stand-in for MPAndroidChart 3.0.x ChartData, written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets of one chart and the value bounds over all their entries.
 */
public abstract class ChartData<T extends IDataSet> {

    protected List<T> mDataSets;

    private float mXMin, mXMax;
    private float mLeftMin, mLeftMax;
    private float mRightMin, mRightMax;
    private boolean mHasLeft, mHasRight;

    public ChartData() {
        this(new ArrayList<T>());
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
        notifyDataChanged();
    }

    /**
     * Recomputes the bounds after entries or data sets changed.
     */
    public void notifyDataChanged() {
        mXMin = mLeftMin = mRightMin = Float.MAX_VALUE;
        mXMax = mLeftMax = mRightMax = -Float.MAX_VALUE;
        mHasLeft = mHasRight = false;
        for (T set : mDataSets) {
            boolean left = set.getAxisDependency() == AxisDependency.LEFT;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                if (left) {
                    mLeftMin = Math.min(mLeftMin, e.getY());
                    mLeftMax = Math.max(mLeftMax, e.getY());
                    mHasLeft = true;
                } else {
                    mRightMin = Math.min(mRightMin, e.getY());
                    mRightMax = Math.max(mRightMax, e.getY());
                    mHasRight = true;
                }
            }
        }
        if (!mHasLeft && !mHasRight) {
            // With no entries the library leaves the bounds at Float.MAX_VALUE and
            // -Float.MAX_VALUE; this stub reports 0 for x here, and for y in getYMin and getYMax.
            mXMin = mXMax = 0f;
        }
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    public void addDataSet(T set) {
        if (set == null) {
            return;
        }
        mDataSets.add(set);
        notifyDataChanged();
    }

    public void addEntry(Entry e, int dataSetIndex) {
        T set = getDataSetByIndex(dataSetIndex);
        if (set != null) {
            // The library also widens the bounds by the new entry; here the bounds stay as they
            // were until notifyDataChanged is called.
            set.addEntry(e);
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    /**
     * An axis no data set depends on takes the bounds of the other axis.
     */
    public float getYMin(AxisDependency axis) {
        if (!mHasLeft && !mHasRight) {
            return 0f;
        }
        return usesLeft(axis) ? mLeftMin : mRightMin;
    }

    public float getYMax(AxisDependency axis) {
        if (!mHasLeft && !mHasRight) {
            return 0f;
        }
        return usesLeft(axis) ? mLeftMax : mRightMax;
    }

    private boolean usesLeft(AxisDependency axis) {
        return axis == AxisDependency.LEFT ? mHasLeft : !mHasRight;
    }
}
