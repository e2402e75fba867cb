/*
 * Builds a recycler adapter for alert rows by registering a single AlertItemViewDelegate over the
 * tagged-pair list and handing it the delete callback.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;

import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.models.AlertBean;

import com.norvelix.android.base.widget.xrecyclerview.MultiItemTypeAdapter;

import java.util.List;

public class AlertAdapter extends MultiItemTypeAdapter<Pair<RecyclerViewItemViewEnum, Object>> {

    public AlertAdapter(Context mContext, List<Pair<RecyclerViewItemViewEnum, Object>> mData, AlertDialogUtils.CallBackWithValue<AlertBean> deleteCallback) {
        super(mContext, mData);
        addItemViewDelegate(new AlertItemViewDelegate(mContext,deleteCallback));
    }

    /**
     * Reports every view type as enabled.
     */
    @Override
    protected boolean isEnabled(int viewType) {
        return true;
    }

}
