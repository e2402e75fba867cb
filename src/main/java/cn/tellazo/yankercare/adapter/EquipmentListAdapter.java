/*
 * Feeds the equipment list through two delegates, EquipmentItemViewDelegate and
 * Equipment4BindingItemViewDelegate, matched per row through isForViewType; every view type is
 * reported enabled, so no row is disabled.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;

import com.norvelix.android.base.widget.xrecyclerview.MultiItemTypeAdapter;

import java.util.List;

public class EquipmentListAdapter extends MultiItemTypeAdapter<Pair<RecyclerViewItemViewEnum, Object>> {
    public EquipmentListAdapter(Context context, List<Pair<RecyclerViewItemViewEnum, Object>> datas) {
        super(context, datas);
        addItemViewDelegate(new EquipmentItemViewDelegate(context));
        addItemViewDelegate(new Equipment4BindingItemViewDelegate(context));
    }

    @Override
    protected boolean isEnabled(int viewType) {
        return true;
    }
}
