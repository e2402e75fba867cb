/*
 * Binds temperature measure record rows. Pairs keyed TemperaturaeMeasureItemView carry a
 * TemperatureMeasureRecordInfoBean, whose status picks the background of the status view. The
 * item's round layout gets its corner radius when the holder is created.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.models.TemperatureMeasureRecordInfoBean;

import com.norvelix.android.base.widget.RoundLayout;
import com.norvelix.android.base.widget.xrecyclerview.IItemViewDelegate;
import com.norvelix.android.base.widget.xrecyclerview.ViewHolder;

public class TemperatureMeasureRecordItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum, Object>> {

    private Context mCtx;

    public TemperatureMeasureRecordItemViewDelegate(Context mCtx) {
        this.mCtx = mCtx;
    }

    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        return item.first == RecyclerViewItemViewEnum.TemperaturaeMeasureItemView;
    }

    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> itemData, int position) {
        TemperatureMeasureRecordInfoBean infoBean = (TemperatureMeasureRecordInfoBean) itemData.second;

        // Statuses 0, 1 and 2 pick the green, light green and red backgrounds. Any other value
        // sets nothing, so a recycled view keeps the background from its last bind.
        switch (infoBean.status) {
            case 0:
                holder.setBackgroundRes(R.id.status, R.drawable.right_roundrectangle_green_bg);
                break;
            case 1:
                holder.setBackgroundRes(R.id.status, R.drawable.right_roundrectangle_lightgreen_bg);
                break;
            case 2:
                holder.setBackgroundRes(R.id.status, R.drawable.right_roundrectangle_red_bg);
                break;
        }
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
        // This runs once per holder, not per bind, since the radius of 20 is the same for every
        // row.
        RoundLayout roundLayout = (RoundLayout) holder.getView(R.id.roundLayout);
        roundLayout.setRoundLayoutRadius(20);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_temperature_measure_record;
    }

}
