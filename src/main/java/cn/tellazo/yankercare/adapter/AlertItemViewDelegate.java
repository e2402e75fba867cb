/*
 * Binds one alert row and shows its name and time. Tapping the row opens AlertEditActivity with
 * the AlertBean in a Bundle under "bean". Tapping delete first shows a confirmation dialog, and
 * only a confirmation passes the bean to the adapter's callback. Both click paths cast the context
 * to YCBaseActivity, so the delegate must be built with such an activity.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.alert.AlertEditActivity;
import cn.tellazo.yankercare.models.AlertBean;

import com.norvelix.android.base.widget.xrecyclerview.IItemViewDelegate;
import com.norvelix.android.base.widget.xrecyclerview.ViewHolder;

public class AlertItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum,Object>> {
    private Context mCtx;
    /**
     * May be null, and then a confirmed delete does nothing.
     */
    private AlertDialogUtils.CallBackWithValue<AlertBean> mListener;

    public AlertItemViewDelegate(Context ctx,AlertDialogUtils.CallBackWithValue<AlertBean> deleteCallback){
        mCtx = ctx;
        mListener = deleteCallback;
    }

    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        return (item.first == RecyclerViewItemViewEnum.AlertItemView);
    }

    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> dataItem, int position) {
        AlertBean data = (AlertBean)dataItem.second;
        holder.setText(R.id.name, data.name);
        holder.setText(R.id.time, data.time);
        holder.setOnClickListener(R.id.item,view -> {
            Bundle bundle = new Bundle();
            // putSerializable only accepts a Serializable, so AlertBean must implement it for this
            // line to compile.
            bundle.putSerializable("bean", data);
            ((YCBaseActivity)mCtx).jumpActivity(AlertEditActivity.class,bundle,false);
        });
        holder.setOnClickListener(R.id.delete,view -> {
            // The inner lambda runs only when the user confirms in the dialog. The actual removal
            // is left to the listener.
            AlertDialogUtils.showAlertDeleteDialog((YCBaseActivity)mCtx,() -> {
                if(mListener != null){
                    mListener.run(data);
                }
            });
        });
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_alert;
    }

}
