/*
 * Binds one country row with its name, its code prefixed with "+" and a check mark driven by
 * isSelected. A tap does not change the selection here. Instead it posts a CountrySelectedEvent
 * with the bound position and bean on the default EventBus, and a subscriber must update the flags
 * and refresh the list.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.eventbusmodel.CountrySelectedEvent;
import cn.tellazo.yankercare.models.CountryBean;

import com.norvelix.android.base.widget.xrecyclerview.IItemViewDelegate;
import com.norvelix.android.base.widget.xrecyclerview.ViewHolder;

import org.greenrobot.eventbus.EventBus;

public class CountryItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum,Object>> {
    private Context mCtx;

    public CountryItemViewDelegate(Context ctx){
        mCtx = ctx;
    }

    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        return (item.first == RecyclerViewItemViewEnum.CountryItemView);
    }

    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> dataItem, int position) {
        CountryBean data = (CountryBean)dataItem.second;
        holder.setText(R.id.name,data.name);
        holder.setText(R.id.code,"+"+data.code);
        // Set on every bind, so a reused holder shows this bean's check state and not the previous
        // one.
        holder.getView(R.id.check).setSelected(data.isSelected);
        holder.setOnClickListener(R.id.item,view -> {
            // The position is the index captured when this row was bound.
            EventBus.getDefault().post(new CountrySelectedEvent(position,data));
        });
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_country;
    }

}
