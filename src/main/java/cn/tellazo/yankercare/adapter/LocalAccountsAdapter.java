/*
 * Lists stored local accounts through one delegate that binds LocalAccountsItemView pairs and
 * reports a tapped account to the given selection callback.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;

import com.norvelix.android.base.widget.xrecyclerview.MultiItemTypeAdapter;

import java.util.List;

public class LocalAccountsAdapter extends MultiItemTypeAdapter<Pair<RecyclerViewItemViewEnum, Object>> {

    public LocalAccountsAdapter(Context context, List<Pair<RecyclerViewItemViewEnum, Object>> datas, LocalAccountsItemViewDelegate.IOnLocalAccountSelected selected) {
        super(context, datas);

        addItemViewDelegate(new LocalAccountsItemViewDelegate(context, selected));
    }

    /**
     * Every view type counts as enabled.
     */
    @Override
    protected boolean isEnabled(int viewType) {
        return true;
    }
}
