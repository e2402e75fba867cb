/*
 * Shows ringtone choices through a single RingToneItemViewDelegate, passing the callback on to it
 * so that it can report a picked RingToneBean.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;

import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.models.RingToneBean;

import com.norvelix.android.base.widget.xrecyclerview.MultiItemTypeAdapter;

import java.util.List;

public class RingToneAdapter extends MultiItemTypeAdapter<Pair<RecyclerViewItemViewEnum, Object>> {

    public RingToneAdapter(Context context, List<Pair<RecyclerViewItemViewEnum, Object>> datas, AlertDialogUtils.CallBackWithValue<RingToneBean> listener) {
        super(context, datas);

        addItemViewDelegate(new RingToneItemViewDelegate(context, listener));
    }

    @Override
    protected boolean isEnabled(int viewType) {
        return true;
    }
}
