/*
 * Binds one country row inside a picker dialog. It shows the name, marks the name view selected
 * from the bean's flag, and forwards a tap on the row to the callback with the CountryBean. The
 * callback is the raw CallBackWithValue type, so nothing checks the type of the value handed to
 * it.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.models.CountryBean;

import com.norvelix.android.base.widget.xrecyclerview.IItemViewDelegate;
import com.norvelix.android.base.widget.xrecyclerview.ViewHolder;

public class CountryInDialogItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum,Object>> {
    private Context mCtx;
    /**
     * Optional, and when it is null, taps on a row do nothing.
     */
    private AlertDialogUtils.CallBackWithValue mListener;

    public CountryInDialogItemViewDelegate(Context ctx,AlertDialogUtils.CallBackWithValue callBack){
        mCtx = ctx;
        mListener = callBack;
    }

    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        return (item.first == RecyclerViewItemViewEnum.CountryInDialogItemView);
    }

    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> dataItem, int position) {
        CountryBean data = (CountryBean)dataItem.second;
        holder.setText(R.id.name,data.name);
        // Selection is set on every bind, so a recycled row takes this country's state rather than
        // keeping the previous one.
        holder.getView(R.id.name).setSelected(data.isSelected);
        holder.setOnClickListener(R.id.item,view -> {
            if(mListener != null){
                mListener.run(data);
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_country_in_dialog;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {

    }

}
