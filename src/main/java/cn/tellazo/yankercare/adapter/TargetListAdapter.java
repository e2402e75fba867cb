/*
 * A multi-type list adapter over keyed pairs that registers only the target delegate, so it
 * renders TargetItemView pairs and passes the delete listener on to that delegate.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;

import com.norvelix.android.base.widget.xrecyclerview.MultiItemTypeAdapter;

import java.util.List;

public class TargetListAdapter extends MultiItemTypeAdapter<Pair<RecyclerViewItemViewEnum, Object>> {

    public TargetListAdapter(Context context, List<Pair<RecyclerViewItemViewEnum, Object>> datas, TargetItemViewDelegate.ITargetDeleteListener listener) {
        super(context, datas);
        addItemViewDelegate(new TargetItemViewDelegate(context,listener));
    }

    /**
     * Every view type reports as enabled.
     */
    @Override
    protected boolean isEnabled(int viewType) {
        return true;
    }

}
