/*
 * Builds the measurement history list by registering the temperature, blood pressure and blood
 * oxygen record delegates, each of which renders its own kind of item in the shared list of tagged
 * pairs.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;

import com.norvelix.android.base.widget.xrecyclerview.MultiItemTypeAdapter;

import java.util.List;

public class MeasureHistoryRecordAdapter extends MultiItemTypeAdapter<Pair<RecyclerViewItemViewEnum, Object>> {

    public MeasureHistoryRecordAdapter(Context context, List<Pair<RecyclerViewItemViewEnum, Object>> datas) {
        super(context, datas);

        addItemViewDelegate(new TemperatureMeasureRecordItemViewDelegate(context));
        addItemViewDelegate(new BloodPressureMeasureRecordItemViewDelegate(context));
        addItemViewDelegate(new BloodOxygenMeasureRecordItemViewDelegate(context));
    }

    @Override
    protected boolean isEnabled(int viewType) {
        return true;
    }
}
