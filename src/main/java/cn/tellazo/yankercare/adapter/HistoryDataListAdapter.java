/*
 * Feeds a history data list through a single delegate, HistoryDataItemViewDelegate, which receives
 * the share callback unchanged, so it may be null; every view type is reported enabled.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;

import cn.tellazo.yankercare.Utils.AlertDialogUtils;

import com.norvelix.android.base.widget.xrecyclerview.MultiItemTypeAdapter;

import java.util.List;

public class HistoryDataListAdapter extends MultiItemTypeAdapter<Pair<RecyclerViewItemViewEnum, Object>> {
    public HistoryDataListAdapter(Context context, List<Pair<RecyclerViewItemViewEnum, Object>> datas, AlertDialogUtils.CallBackWithValue<String> callback) {
        super(context, datas);
        addItemViewDelegate(new HistoryDataItemViewDelegate(context,callback));
    }

    @Override
    protected boolean isEnabled(int viewType) {
        return true;
    }
}
