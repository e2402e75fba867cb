/*
 * Adapts a list of rows, each a view-type tag paired with a payload, to a recycler view through
 * two delegates, CountryItemViewDelegate and CountryInDialogItemViewDelegate; only the second
 * receives the callback that hands back a CountryBean.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;

import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.models.CountryBean;

import com.norvelix.android.base.widget.xrecyclerview.MultiItemTypeAdapter;

import java.util.List;

public class CountryListAdapter extends MultiItemTypeAdapter<Pair<RecyclerViewItemViewEnum, Object>> {
    public CountryListAdapter(Context context, List<Pair<RecyclerViewItemViewEnum, Object>> datas, AlertDialogUtils.CallBackWithValue<CountryBean> callBack) {
        super(context, datas);
        addItemViewDelegate(new CountryItemViewDelegate(context));
        addItemViewDelegate(new CountryInDialogItemViewDelegate(context,callBack));
    }

    /**
     * Returns true for any view type, so no row is treated as disabled.
     */
    @Override
    protected boolean isEnabled(int viewType) {
        return true;
    }
}
